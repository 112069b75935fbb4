/*
 * Operations a question holder exposes: read its CurrentQuestion, and show, disable or reset its
 * answer state.
 */
package com.branevan.iqtest.interfaces;

import com.branevan.iqtest.models.CurrentQuestion;

public interface Interface_Question {
     CurrentQuestion getSelectedQuestion();
     void showCorrectedAnswer();
     void disableAnswer();
     void resetQuestion();
}

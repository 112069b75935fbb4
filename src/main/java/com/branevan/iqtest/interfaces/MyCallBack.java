/*
 * Receives a list of Question objects once a caller has one ready.
 */
package com.branevan.iqtest.interfaces;

import com.branevan.iqtest.models.Question;

import java.util.List;

public interface MyCallBack {
    void setQuestionList(List<Question> questionList);
}

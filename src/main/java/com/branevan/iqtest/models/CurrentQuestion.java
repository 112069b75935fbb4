/*
 * Pairs a question's index with a Common.ANSWER_TYPE. The index is fixed at construction, and the
 * type can be changed later through setType.
 */
package com.branevan.iqtest.models;

import com.branevan.iqtest.utils.Common;

public class CurrentQuestion {
    private int questionIndex;
    private Common.ANSWER_TYPE type;

    public CurrentQuestion(int questionIndex, Common.ANSWER_TYPE type) {
        this.questionIndex = questionIndex;
        this.type = type;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public Common.ANSWER_TYPE getType() {
        return type;
    }

    public void setType(Common.ANSWER_TYPE type) {
        this.type = type;
    }
}

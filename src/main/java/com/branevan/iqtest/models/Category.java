/*
 * Holder for one brain teaser row, as DbHelper reads it: its id, question and answer, with no
 * setters.
 */
package com.branevan.iqtest.models;

public class Category {
    private int id;
    private String question;
    private String answer;

    public Category(int id, String question, String answer) {
        this.id = id;
        this.question = question;
        this.answer = answer;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}

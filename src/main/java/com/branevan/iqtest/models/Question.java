/*
 * Plain data for one quiz question. DbHelper builds it from a database row through the full
 * constructor, and Firebase builds it through the empty one. It holds the question text or image
 * reference, four options, the correct answer, an image-question flag and a separate answer
 * string, with getters only.
 */
package com.branevan.iqtest.models;

public class Question {
    private int id;
    private String questionText, questionImage, answerA, answerB, answerC, answerD, correctAnswer;
    private boolean isImageQuestion;
    private String answer;

    /**
     * Firebase's getValue mapping in OnlineDbHelper needs this no-argument constructor.
     */
    public Question() {
    }

    public Question(int id, String questionText, String questionImage, String answerA, String answerB, String answerC, String answerD, String correctAnswer, boolean isImageQuestion, String answer) {
        this.id = id;
        this.questionText = questionText;
        this.questionImage = questionImage;
        this.answerA = answerA;
        this.answerB = answerB;
        this.answerC = answerC;
        this.answerD = answerD;
        this.correctAnswer = correctAnswer;
        this.isImageQuestion = isImageQuestion;
        this.answer = answer;
    }

    public int getId() {
        return id;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public String getAnswerA() {
        return answerA;
    }

    public String getAnswerB() {
        return answerB;
    }

    public String getAnswerC() {
        return answerC;
    }

    public String getAnswerD() {
        return answerD;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public boolean isImageQuestion() {
        return isImageQuestion;
    }

    public String getAnswer() {
        return answer;
    }
}

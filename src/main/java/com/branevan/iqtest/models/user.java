/*
 * One scoreboard entry that userDAO reads from the users table or writes to it; the id is set only
 * through the constructor.
 */
package com.branevan.iqtest.models;

public class user {
    private int id;
    private String name;
    private int score;
    private String time;

    public user(int id, String name, int score, String time) {
        this.id = id;
        this.name = name;
        this.score = score;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }
}

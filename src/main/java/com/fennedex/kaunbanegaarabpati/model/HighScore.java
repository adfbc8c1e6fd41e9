/*
 * Mutable holder for one high-score entry; fields are public and set directly or through the full
 * constructor.
 */
package com.fennedex.kaunbanegaarabpati.model;

public class HighScore {
    public int id;
    public String name;
    public int scoreVal;
    public String score;

    public HighScore() {
    }

    public HighScore(int id, String name, int scoreVal, String score) {
        this.id = id;
        this.name = name;
        this.scoreVal = scoreVal;
        this.score = score;
    }
}

/*
 * Mutable holder for one quiz question, its four answer texts, display and category numbers,
 * correct answer and reference, all as public fields.
 */
package com.fennedex.kaunbanegaarabpati.model;

public class Question {
    public int id;
    public String question;
    public String answer_a;
    public String answer_b;
    public String answer_c;
    public String answer_d;
    public int is_displayed;
    public int category_id;
    public String correct_ans;
    public String reference;


    /**
     * Leaves every String field null and every int field 0 until assigned.
     */
    public Question() {
    }

    /**
     * Copies arguments in declared field order with no validation.
     */
    public Question(int id, String question, String answer_a, String answer_b, String answer_c, String answer_d, int is_displayed, int category_id, String correct_ans, String reference) {
        this.id = id;
        this.question = question;
        this.answer_a = answer_a;
        this.answer_b = answer_b;
        this.answer_c = answer_c;
        this.answer_d = answer_d;
        this.is_displayed = is_displayed;
        this.category_id = category_id;
        this.correct_ans = correct_ans;
        this.reference = reference;


    }


}

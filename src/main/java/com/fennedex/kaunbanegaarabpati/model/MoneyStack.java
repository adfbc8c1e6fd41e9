/*
 * Mutable holder pairing an id with a money-stack value in text and optionally integer form.
 */
package com.fennedex.kaunbanegaarabpati.model;

public class MoneyStack {
    public int id;
    public String stackValue;
    public int stackValueInt;

    public MoneyStack() {
    }

    /**
     * Leaves stackValueInt at its default 0.
     */
    public MoneyStack(int id, String stackValue) {
        this.id = id;
        this.stackValue = stackValue;
    }

    public MoneyStack(int id, String stackValue, int stackValueInt) {
        this.id = id;
        this.stackValue = stackValue;
        this.stackValueInt = stackValueInt;
    }
}

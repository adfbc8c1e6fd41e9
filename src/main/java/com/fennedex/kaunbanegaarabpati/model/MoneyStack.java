package com.fennedex.kaunbanegaarabpati.model;

public class MoneyStack {
    public int id;
    public String stackValue;
    public int stackValueInt;

    public MoneyStack() {
    }

    /**
     * Leaves stackValueInt at 0; code reading it needs the three-argument constructor.
     */
    public MoneyStack(int id, String moneyStack) {
        this.id = id;
        this.stackValue = moneyStack;
    }

    public MoneyStack(int id, String stackValue, int stackValueInt) {
        this.id = id;
        this.stackValue = stackValue;
        this.stackValueInt = stackValueInt;
    }
}

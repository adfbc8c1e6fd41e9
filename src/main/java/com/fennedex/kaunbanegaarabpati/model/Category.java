/*
 * Holds a question category's id and name as public fields.
 */
package com.fennedex.kaunbanegaarabpati.model;

public class Category {
    public int id;
    public String name;

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }
}

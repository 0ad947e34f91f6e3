/*
 * Holds one category name, fixed at construction and exposed through its getter.
 */
package com.quamedex.mojgermanskiasistent.model;

public class Category {

    String category_name;

    public Category(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_name() {
        return category_name;
    }
}

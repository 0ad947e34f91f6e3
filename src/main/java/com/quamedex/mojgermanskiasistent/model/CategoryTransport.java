/*
 * Holds a category name and an int icon value, both set by the constructor and changeable through
 * plain getters and setters; nothing is checked, so the name may be null.
 */
package com.quamedex.mojgermanskiasistent.model;

public class CategoryTransport {

    String category_name;
    int image_icon;


    public CategoryTransport(String category_name, int image_icon) {
        this.category_name = category_name;
        this.image_icon = image_icon;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getImage_icon() {
        return image_icon;
    }

    public void setImage_icon(int image_icon) {
        this.image_icon = image_icon;
    }
}

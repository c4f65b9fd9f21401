/*
 * A serializable value set entirely by its one constructor; afterwards only state can change, so a
 * card keeps the icon, name and model it was built with.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

/** A product card of the product centre: its icon, name, model and state. */
public class Product implements Serializable {
    /**
     * Held as an int, so it has no null case and must be supplied at construction.
     */
    private int imageIcon;
    private String productName;
    private String model;
    private String state;

    public Product(int imageIcon, String productName, String model, String state) {
        this.imageIcon = imageIcon;
        this.productName = productName;
        this.model = model;
        this.state = state;
    }

    public int getImageIcon() {
        return imageIcon;
    }

    public String getProductName() {
        return productName;
    }

    public String getModel() {
        return model;
    }

    public String getState() {
        return state;
    }

    /**
     * The only setter, so a card's state can be updated in place without rebuilding it.
     */
    public void setState(String state) {
        this.state = state;
    }
}

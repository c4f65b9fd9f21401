package com.veltavex.extend.entity;

import java.io.Serializable;

/** A product card of the product centre: its icon, name, model and state. */
public class Product implements Serializable {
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

    public void setImageIcon(int imageIcon) {
        this.imageIcon = imageIcon;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}

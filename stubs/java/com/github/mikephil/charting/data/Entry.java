// Small stand-in of MPAndroidChart's Entry for this app: one point of a chart, x and y.
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private float y;

    public Entry() {
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

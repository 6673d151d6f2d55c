/*
 * Holds the data for one row: two resource ids and two strings, read only through getters. The
 * three-argument constructor sets the end image to 0, which the adapter shows as no end image.
 */
package com.pelletro.mylibrary.Enity;

/**
 * One row of Chu_Recyle_Adapter01: icon (0 = none), end image (0 = none), title and subtitle.
 */
public class Chu_Recyle01 {
    private int img;
    private int drawable;
    private String t1;
    private String t2;

    public Chu_Recyle01(int img, int drawable, String t1, String t2) {
        this.img = img;
        this.drawable = drawable;
        this.t1 = t1;
        this.t2 = t2;
    }

    public Chu_Recyle01(int img, String t1, String t2) {
        this(img, 0, t1, t2);
    }

    public int getImg() {
        return img;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }
}

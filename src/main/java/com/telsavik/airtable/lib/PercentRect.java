/*
 * A mutable holder of four doubles. The constructor stores them unchecked, so values outside zero
 * to one and negative sizes are kept as given.
 */
package com.telsavik.airtable.lib;

/**
 * A rectangle given as fractions of a reference frame: left and top place its corner, width and
 * height its size.
 */
public class PercentRect {
    public double left;
    public double top;
    public double width;
    public double height;

    public PercentRect(double left, double top, double width, double height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}

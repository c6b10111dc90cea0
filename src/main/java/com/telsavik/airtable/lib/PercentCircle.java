/*
 * Circle centred in a bounding box; the radius is half the height, so the box's width never
 * affects it.
 */
package com.telsavik.airtable.lib;

public class PercentCircle {
    public double centerX;
    public double centerY;
    public double radius;

    public PercentCircle(double left, double top, double width, double height) {
        this.centerX = left + width / 2;
        this.centerY = top + height / 2;
        this.radius = height / 2;
    }
}

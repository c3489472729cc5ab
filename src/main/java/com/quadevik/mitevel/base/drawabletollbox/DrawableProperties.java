/*
 * Holds the plain values a DrawableBuilder reads for each drawable: shape, fill and border
 * colours, border width and corner radii; it does no drawing itself, and every field starts at 0
 * except shape, which starts as a rectangle.
 */
package com.quadevik.mitevel.base.drawabletollbox;

import android.graphics.drawable.GradientDrawable;

/**
 * What a DrawableBuilder draws: the shape, its fill, its border and its corners, in pixels.
 */
public class DrawableProperties {
    private int shape = GradientDrawable.RECTANGLE;
    private int solidColor = 0;
    private int strokeWidth = 0;
    private int strokeColor = 0;
    /**
     * Only the last uniform radius; the per-corner setters leave it alone, so after
     * setCornerRadius(8) then setTopLeftRadius(0) it still reads 8 while DrawableBuilder draws the
     * top-left corner square.
     */
    private int cornerRadius = 0;
    private int topLeftRadius = 0;
    private int topRightRadius = 0;
    private int bottomRightRadius = 0;
    private int bottomLeftRadius = 0;

    public int getShape() { return shape; }
    public void setShape(int shape) { this.shape = shape; }

    public int getSolidColor() { return solidColor; }
    public void setSolidColor(int solidColor) { this.solidColor = solidColor; }

    public int getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(int strokeWidth) { this.strokeWidth = strokeWidth; }

    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }

    public int getCornerRadius() { return cornerRadius; }

    /** One radius for all four corners. */
    public void setCornerRadius(int cornerRadius) {
        // Overwrites all four corners, so call it before any per-corner setter whose value should
        // survive.
        this.cornerRadius = cornerRadius;
        topLeftRadius = cornerRadius;
        topRightRadius = cornerRadius;
        bottomRightRadius = cornerRadius;
        bottomLeftRadius = cornerRadius;
    }

    public int getTopLeftRadius() { return topLeftRadius; }
    public void setTopLeftRadius(int radius) { topLeftRadius = radius; }

    public int getTopRightRadius() { return topRightRadius; }
    public void setTopRightRadius(int radius) { topRightRadius = radius; }

    public int getBottomRightRadius() { return bottomRightRadius; }
    public void setBottomRightRadius(int radius) { bottomRightRadius = radius; }

    public int getBottomLeftRadius() { return bottomLeftRadius; }
    public void setBottomLeftRadius(int radius) { bottomLeftRadius = radius; }
}

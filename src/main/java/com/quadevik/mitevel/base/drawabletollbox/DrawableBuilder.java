/*
 * Turns a DrawableProperties plus optional pressed and disabled fills into a drawable: the fluent
 * methods and setters write through to the shared properties object, build calls create once per
 * fill, and every resulting GradientDrawable shares shape, stroke and corners while differing only
 * in colour. Unset state colours are held as null, so build can tell them apart from a colour of
 * 0.
 */
package com.quadevik.mitevel.base.drawabletollbox;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds a GradientDrawable from DrawableProperties. It is set either through its properties or
 * fluently (rectangle(), solidColor(..), cornersRadius(..)). A pressed or disabled colour, when
 * given, gives a StateListDrawable with that fill for the state.
 */
public class DrawableBuilder {
    /**
     * Created once per builder and returned live by getProperties, so edits made through it show
     * up in the next build().
     */
    private final DrawableProperties properties = new DrawableProperties();
    private Integer pressedColor = null;
    private Integer disabledColor = null;
    private Integer textColor = null;
    private Integer disabledTextColor = null;

    public DrawableProperties getProperties() { return properties; }

    public int getShape() { return properties.getShape(); }
    public void setShape(int shape) { properties.setShape(shape); }

    public int getSolidColor() { return properties.getSolidColor(); }
    public void setSolidColor(int color) { properties.setSolidColor(color); }

    public int getStrokeWidth() { return properties.getStrokeWidth(); }
    public void setStrokeWidth(int width) { properties.setStrokeWidth(width); }

    public int getStrokeColor() { return properties.getStrokeColor(); }
    public void setStrokeColor(int color) { properties.setStrokeColor(color); }

    public int getCornerRadius() { return properties.getCornerRadius(); }
    public void setCornerRadius(int radius) { properties.setCornerRadius(radius); }

    /**
     * Reads 0 when unset, the same value as a fully transparent colour; only build sees the
     * difference.
     */
    public int getPressedColor() { return pressedColor == null ? 0 : pressedColor; }
    public void setPressedColor(int color) { pressedColor = color; }

    public int getDisabledColor() { return disabledColor == null ? 0 : disabledColor; }
    public void setDisabledColor(int color) { disabledColor = color; }

    /** Text colours are kept for the view that wears the drawable; the drawable does not use them. */
    public int getTextColor() { return textColor == null ? 0 : textColor; }
    public void setTextColor(int color) { textColor = color; }

    public int getDisabledTextColor() { return disabledTextColor == null ? 0 : disabledTextColor; }
    public void setDisabledTextColor(int color) { disabledTextColor = color; }

    public DrawableBuilder rectangle() {
        properties.setShape(GradientDrawable.RECTANGLE);
        return this;
    }

    public DrawableBuilder solidColor(int color) {
        properties.setSolidColor(color);
        return this;
    }

    public DrawableBuilder cornersRadius(int radius) {
        properties.setCornerRadius(radius);
        return this;
    }

    public Drawable build() {
        GradientDrawable normal = create(properties.getSolidColor());
        if (pressedColor == null && disabledColor == null) {
            return normal;
        }
        // A StateListDrawable uses the first entry whose states match, so disabled goes first (a
        // pressed disabled view gets the disabled fill) and the empty set, which matches
        // everything, must come last.
        StateListDrawable states = new StateListDrawable();
        if (disabledColor != null) {
            states.addState(new int[]{-android.R.attr.state_enabled}, create(disabledColor));
        }
        if (pressedColor != null) {
            states.addState(new int[]{android.R.attr.state_pressed}, create(pressedColor));
        }
        states.addState(new int[]{}, normal);
        return states;
    }

    private GradientDrawable create(int fill) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(properties.getShape());
        drawable.setColor(ColorStateList.valueOf(fill));
        // A width of 0 or less draws no border, whatever strokeColor holds.
        if (properties.getStrokeWidth() > 0) {
            drawable.setStroke(properties.getStrokeWidth(), properties.getStrokeColor());
        }
        float tl = properties.getTopLeftRadius();
        float tr = properties.getTopRightRadius();
        float br = properties.getBottomRightRadius();
        float bl = properties.getBottomLeftRadius();
        // Eight values, an x and y radius per corner in order top-left, top-right, bottom-right,
        // bottom-left; after cornersRadius(8) all eight are 8. The per-corner values are read, not
        // cornerRadius, so single-corner changes on the properties take effect.
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        return drawable;
    }
}

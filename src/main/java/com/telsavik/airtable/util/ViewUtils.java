/*
 * Tints the drawables of a TextView or ImageView with one color. It uses a SRC_IN color filter,
 * which keeps each drawable's shape and replaces its color.
 */
package com.telsavik.airtable.util;

import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewUtils {
    public static void setDrawableColor(TextView tv, int color) {
        final Drawable[] compoundDrawables = tv.getCompoundDrawables();
        // The array has four slots (left, top, right, bottom), and any side without a drawable
        // holds null, so that slot is skipped.
        for (Drawable drawable : compoundDrawables) {
            if (drawable != null) {
                // mutate() gives this drawable its own state, so the filter does not tint other
                // drawables loaded from the same resource.
                drawable
                        .mutate()
                        .setColorFilter(color, Mode.SRC_IN);
            }
        }
        // Make sure we cover getCompoundDrawablesRelative too.
        final Drawable[] compoundDrawablesRelative = tv.getCompoundDrawablesRelative();
        // These are the start/end variants; a drawable found in both arrays just gets the same
        // filter twice.
        for (Drawable drawable : compoundDrawablesRelative) {
            if (drawable != null) {
                drawable
                        .mutate().setColorFilter(color, Mode.SRC_IN);
            }
        }
    }

    public static void setDrawableColor(ImageView iv, int color) {
        Drawable drawable = iv.getDrawable();
        // An ImageView with no image returns null here, and then nothing is tinted.
        if (drawable != null) {
            drawable.mutate().setColorFilter(color, Mode.SRC_IN);
        }
    }
}

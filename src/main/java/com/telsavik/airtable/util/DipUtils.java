package com.telsavik.airtable.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Conversions between density-independent pixels and pixels for the context's display, and the
 * display's width in pixels.
 */
public final class DipUtils {

    private DipUtils() {
    }

    public static float dipsToPixels(Context context, int dips) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, displayMetrics(context));
    }

    public static float pixelsToDips(Context context, int pixels) {
        return pixels / displayMetrics(context).density;
    }

    public static int getScreenWidthPixels(Context context) {
        return displayMetrics(context).widthPixels;
    }

    private static DisplayMetrics displayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}

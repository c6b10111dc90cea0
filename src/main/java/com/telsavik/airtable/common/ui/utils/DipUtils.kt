package com.telsavik.airtable.common.ui.utils

import android.content.Context
import android.util.TypedValue

/**
 * Converts between density-independent pixels and screen pixels with the context's display
 * metrics.
 */
object DipUtils {
    @JvmStatic
    fun dipsToPixels(context: Context, dips: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips.toFloat(), context.resources.displayMetrics)

    @JvmStatic
    fun pixelsToDips(context: Context, pixels: Int): Float =
        pixels / context.resources.displayMetrics.density

    @JvmStatic
    fun getScreenWidthPixels(context: Context): Int = context.resources.displayMetrics.widthPixels
}

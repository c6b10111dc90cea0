/*
 * Represents a color either as a resource id resolved on demand through a Context or Compose, or
 * as a fixed ARGB int. The companion factories build each kind, and callers use the same two
 * accessors whichever kind they hold.
 */
package com.telsavik.airtable.common.ui.lib.androidcore

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat

sealed interface ColorValue {
    fun getColorInt(context: Context): Int

    val composeColor: Color
        @Composable get

    companion object {
        fun fromResource(@ColorRes colorResId: Int): ColorValue = ResourceColorValue(colorResId)
        fun fromHexString(hexString: String): ColorValue? {
            return try {
                // parseColor accepts forms such as #RRGGBB and #AARRGGBB; any other string throws
                // IllegalArgumentException, which is turned into null.
                IntColorValue(AndroidColor.parseColor(hexString))
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}

internal data class ResourceColorValue(@ColorRes val colorResId: Int) : ColorValue {
    override fun getColorInt(context: Context): Int {
        // ContextCompat resolves the color against the context's current theme and configuration.
        return ContextCompat.getColor(context, colorResId)
    }

    override val composeColor: Color
        @Composable get() = colorResource(colorResId)
}

internal data class IntColorValue(val colorInt: Int) : ColorValue {
    override fun getColorInt(context: Context): Int {
        return colorInt
    }

    override val composeColor: Color
        /**
         * The int is read as ARGB, so alpha comes from its top byte.
         */
        @Composable get() = Color(colorInt)
}

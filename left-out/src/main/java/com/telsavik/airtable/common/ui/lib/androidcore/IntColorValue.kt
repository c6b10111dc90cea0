/*
 * Wraps an already resolved packed ARGB color int as a ColorValue and returns it unchanged to both
 * View code and Compose.
 */
package com.telsavik.airtable.common.ui.lib.androidcore

import android.content.Context
import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal data class IntColorValue(
  @get:ColorInt
  val colorInt: Int
) : ColorValue {
  override fun getColorInt(context: Context): Int = colorInt

  @Composable
  override fun getComposeColor(): Color = Color(colorInt)
}

/*
 * Holds a color resource id and resolves it only when asked, through the given Context for View
 * code or the composition's resources for Compose.
 */
package com.telsavik.airtable.common.ui.lib.androidcore

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat

internal data class ResourceColorValue(
  @param:ColorRes
  val colorResId: Int
) : ColorValue {
  /**
   * Nothing is cached, so each call looks the color up again for the Context passed in.
   */
  override fun getColorInt(context: Context): Int = ContextCompat.getColor(context, colorResId)

  @Composable
  override fun getComposeColor(): Color = colorResource(colorResId)
}

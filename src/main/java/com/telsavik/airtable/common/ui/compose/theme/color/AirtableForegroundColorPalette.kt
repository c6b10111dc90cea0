/*
 * Four text colours, default to subtlest, held in one immutable data class.
 */
package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color

data class AirtableForegroundColorPalette(
  val default: Color,
  val subtle: Color,
  val subtler: Color,
  val subtlest: Color,
)

/*
 * Three link colours held in one immutable data class with value equality.
 */
package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color

data class AirtableHyperlinkColorPalette(
  val default: Color,
  val subtle: Color,
  val primary: Color,
)

/*
 * Groups six named shades of one colour into an immutable data class with value equality.
 */
package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color

data class AirtableExtendedColorPaletteBase(
  val normal: Color,
  val dark1: Color,
  val light1: Color,
  val light2: Color,
  val light3: Color,
  val dusty: Color,
)

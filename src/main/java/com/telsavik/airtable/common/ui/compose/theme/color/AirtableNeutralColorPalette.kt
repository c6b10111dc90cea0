/*
 * Holds every neutral colour of a theme as one immutable value. Because it is a data class, two
 * instances with equal colours compare equal, and copy() can derive a variant with only some
 * shades replaced.
 */
package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color

data class AirtableNeutralColorPalette(
  val trueBlack: Color,
  val black: Color,
  val dark: Color,
  val quiet: Color,
  val quieter: Color,
  val quietest: Color,
  val white: Color,
  val lightGray1: Color,
  val lightGray2: Color,
  val lightGray3: Color,
  val lightGray4: Color,
  val darken1: Color,
  val darken2: Color,
  val darken3: Color,
  val darken4: Color,
  val lighten1: Color,
  val lighten2: Color,
  val lighten3: Color,
  val lighten4: Color,
)

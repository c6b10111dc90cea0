/*
 * Holds how one pivot table cell is drawn: colors and text style are composable lambdas, so they
 * can only be called inside composition, while layering, alignment, padding and the header flag
 * are plain values.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class PivotTableCellStyle(
  val zIndex: Float,
  val rightBorderColor: @Composable () -> Color,
  val bottomBorderColor: @Composable () -> Color,
  val textStyle: @Composable () -> TextStyle,
  val contentAlignment: Alignment,
  val isHeaderRowAndColumn: Boolean,
  val padding: PaddingValues,
)

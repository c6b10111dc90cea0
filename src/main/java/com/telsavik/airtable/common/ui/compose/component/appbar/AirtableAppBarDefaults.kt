/*
 * Supplies the top app bar elevation; passing false for showElevation gives zero dp, which removes
 * the shadow.
 */
package com.telsavik.airtable.common.ui.compose.component.appbar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AirtableAppBarDefaults {
  /**
   * Default elevation for a [TopAppBar]
   */
  val TopAppBarElevation: Dp = 4.dp

  fun topAppBarElevation(showElevation: Boolean): Dp {
    return if (showElevation) TopAppBarElevation else 0.dp
  }
}

/*
 * Holds one width per tab, each starting at 0.dp, in a snapshot state list, so composables that
 * read a width recompose when it is set.
 */
package com.telsavik.airtable.common.ui.compose.component.tabrow

import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class AirtableTabContentWidthsState(initialTabCount: Int) {
  private val mutableTabContentWidths = MutableList(initialTabCount) { 0.dp }.toMutableStateList()

  /**
   * The list never grows, so index must be below initialTabCount or the call throws.
   */
  fun setTabContentWidth(index: Int, width: Dp) {
    mutableTabContentWidths[index] = width
  }

  fun getTabContentWidth(index: Int): Dp = mutableTabContentWidths[index]
}

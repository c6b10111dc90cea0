/*
 * Fixed start insets, in dp, for rows one or two levels deep.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.rows

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object LevelsPageElementRowSpacing {
  val OneLevelInset: Dp = 22.dp
  val TwoLevelInset: Dp = 38.dp
}

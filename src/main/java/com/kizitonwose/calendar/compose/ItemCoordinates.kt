/*
 * Pairs the layout coordinates of an item's root with those of its first day.
 */
package com.kizitonwose.calendar.compose

import androidx.compose.ui.layout.LayoutCoordinates

public data class ItemCoordinates(
  val itemRootCoordinates: LayoutCoordinates,
  val firstDayCoordinates: LayoutCoordinates
)

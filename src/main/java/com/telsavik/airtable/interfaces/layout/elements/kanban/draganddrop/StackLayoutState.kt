/*
 * Bundles one kanban stack's grouping value, item states, bounds in window coordinates and list
 * scroll state into a single value.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Rect
import com.telsavik.airtable.interfaces.layout.elements.kanban.GroupingValue
import com.telsavik.airtable.interfaces.layout.elements.kanban.KanbanItemState

internal data class StackLayoutState(
  val stackGroupingValue: GroupingValue,
  val itemStates: List<KanbanItemState>,
  val boundsInWindow: Rect,
  val lazyListState: LazyListState,
) {
  /**
   * Formats as "value: topLeft - bottomRight", where value is the grouping cell value (which may
   * be null) and the corners come from the window bounds.
   */
  override fun toString(): String {
    val stackNameString = stackGroupingValue.getCellValueOrNull()
    val topEdgeString = boundsInWindow.topLeft.toString()
    val bottomEdgeString = boundsInWindow.bottomRight.toString()
    return "$stackNameString: $topEdgeString - $bottomEdgeString"
  }
}

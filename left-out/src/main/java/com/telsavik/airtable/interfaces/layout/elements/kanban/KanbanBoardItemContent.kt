/*
 * Draws one stack column for a lazy row index, followed by a vertical divider. Every column gets
 * the same view locator, drag-and-drop state, dropped-item ghost and add-row callback from this
 * object. Only the manual-sort flag is read from the board's loaded state, and it is read on each
 * invocation.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.DragAndDropState
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.KanbanDropTarget
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.KanbanViewLocator
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks

/**
 * Renders one stack column at a lazy-row index; items must match the list the key and content-type
 * lambdas index.
 */
internal class KanbanBoardItemContent(
  private val items: List<KanbanStackState>,
  private val loaded: KanbanPageElementState.Loaded,
  private val columnWidth: Dp,
  private val navigationCallbacks: InterfaceNavigationCallbacks,
  private val viewLocator: KanbanViewLocator,
  private val dragAndDropState: DragAndDropState<KanbanItemState, KanbanDropTarget>,
  private val droppedItemGhost: DroppedItemGhost,
  private val onAddRowClicked: (stackId: StackId) -> Unit,
) : @Composable (scope: LazyItemScope, index: Int) -> Unit {

  @Composable
  override fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    // An index outside items throws IndexOutOfBoundsException, so the row's item count must come
    // from this same list.
    val stack = items[index]
    // Both the stack and the divider are emitted inside the same lazy item scope, so they belong
    // to the one index.
    with(scope) {
      // fillMaxHeight together with the fixed columnWidth gives every column the same size no
      // matter how many cards it holds. onAddRowClicked is passed through unchanged, so the stack
      // supplies the StackId.
      KanbanStack(
        stackState = stack,
        manualSortEnabled = loaded.isManualSortEnabled,
        navigationCallbacks = navigationCallbacks,
        locator = viewLocator,
        dragAndDropState = dragAndDropState,
        ghost = droppedItemGhost,
        onAddRow = onAddRowClicked,
        modifier = Modifier.fillMaxHeight().width(columnWidth),
      )
      // Drawn after every stack, the last one included, so a divider also closes the final column.
      VerticalDivider(
        color = AirtableTheme.colors.border.default,
      )
    }
  }

}

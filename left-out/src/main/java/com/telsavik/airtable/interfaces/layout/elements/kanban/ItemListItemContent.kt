/*
 * Draws one kanban card for a lazy list index, as an invokable composable object that the list
 * calls for each slot. It looks up the card's state by index, reads the hosting page's ids, and
 * gives ItemCard a modifier chain that hides drag placeholders, adds an optional click-through to
 * record detail, and animates placement with a spring.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.IntOffset
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks

/**
 * Renders the card at a lazy-list index; items must be the same list the key and content-type
 * lambdas index.
 */
internal class ItemListItemContent(
  private val items: List<KanbanItemState>,
  private val navigationCallbacks: InterfaceNavigationCallbacks,
) : @Composable (scope: LazyItemScope, index: Int) -> Unit {
  @Composable
  override fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    // Page ids are read from the composition context here, so the click handler targets the page
    // that hosts the card.
    val state = items[index]
    // pageId becomes recordPageId and pageBundleId becomes entryPageBundleId in the navigation
    // call below.
    val pageId = InterfacePageContext.pageId
    val pageBundleId = InterfacePageContext.pageBundleId
    with(scope) {
      // A drag placeholder is drawn at alpha 0, so it still takes up its slot in the layout while
      // staying invisible. A card whose recordDetailNavArgs is null passes a null handler to
      // optionalClickable. Stiffness 2000 is stiffer than Compose's medium spring (1500), so
      // reordered cards settle faster.
      ItemCard(
        state = state,
        defaultCardElevation,
        modifier = Modifier
          .alpha(if (state.isDragPlaceholder) 0f else 1f)
          .optionalClickable(state.recordDetailNavArgs?.let { navArgs ->
            remember(navArgs, navigationCallbacks, pageId, pageBundleId) {
              {
                // remember is keyed on the nav args, callbacks and both page ids, so the same
                // lambda instance is kept across recompositions and rebuilt only when one of them
                // changes. Note that tableId comes from navArgs.pageId, while recordPageId comes
                // from the context.
                navigationCallbacks.navigateToRecordDetail(
                  appBundleId = navArgs.applicationId,
                  recordPageId = pageId,
                  tableId = navArgs.pageId,
                  entryPageBundleId = pageBundleId,
                  rowId = navArgs.rowId,
                  sequenceKey = navArgs.rowSequenceKey,
                )
              }
            }
          })
          .animateItem(
            placementSpec = spring(stiffness = 2000f, visibilityThreshold = IntOffset.VisibilityThreshold),
          ),
      )
    }
  }
}

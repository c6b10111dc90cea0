/*
 * Produces the view-switcher state for a query container by pairing a fixed map from canvas area
 * ids to their resolved root page elements with the canvas area the user has selected in saved
 * state, re-emitting whenever that selection changes.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.common.ui.lib.androidcore.utils.getTransformedFlow
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.EndUserControlSavedStateKeys
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlViewSwitcherState
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun streamEndUserControlViewSwitcher(
  queryContainer: PageElement.QueryContainer,
  layout: PageLayout,
  keys: EndUserControlSavedStateKeys,
  savedStateHandle: SavedStateHandle,
  isEmbedded: Boolean,
): Flow<EndUserControlViewSwitcherState> {
  // The map is computed once per call, so every emission reuses the same map, and ids whose root
  // element cannot be resolved are left out.
  val allPossibleCanvasIdToChildren = queryContainer.canvasAreaIds.mapNotNull { id ->
    resolveRootPageElement(id, layout)?.let { id to it }
  }.toMap()
  return savedStateHandle
    .getTransformedFlow(key = keys.selectedViewCanvasAreaIdKey, initialValue = null) {
      // Any stored value goes through assertModelIdType for the canvas area id type, and an unset
      // key yields null, meaning the user has made no selection.
      it?.assertModelIdType(LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId::class.java)
    }
    .map { selectedViewCanvasAreaId ->
      EndUserControlViewSwitcherState(
        possibleCanvasIdToChildPageElement = allPossibleCanvasIdToChildren,
        userSelectedCanvasAreaId = selectedViewCanvasAreaId,
        isEmbedded = isEmbedded,
      )
    }
}

package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.interfaces.lib.compose.ui.featureIconResId
import com.telsavik.airtable.interfaces.lib.compose.ui.viewSwitcherOptionName
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * Represents the view switcher state for an end-user control.
 *
 * @property possibleCanvasIdToChildPageElement A map of canvas area IDs to their associated child page elements.
 * @property userSelectedCanvasAreaId The canvas area ID selected by the end user, if any.
 * @property isEmbedded Whether the interface is embedded.
 */
data class EndUserControlViewSwitcherState(
  private val possibleCanvasIdToChildPageElement: Map<LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId, PageElement>,
  private val userSelectedCanvasAreaId: LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId?,
  private val isEmbedded: Boolean,
) {

  private val canvasAreaIdToVisualization =
    getAvailableViewsForViewSwitcher(possibleCanvasIdToChildPageElement, isEmbedded)

  /**
   * The first entry of the available views acts as the default, so the map's iteration order
   * decides it.
   */
  private val defaultCanvasAreaId = canvasAreaIdToVisualization.keys.firstOrNull()

  private val defaultVisualization = canvasAreaIdToVisualization.values.firstOrNull()

  /**
   * A user choice takes priority even if it is absent from the available views;
   * activeVisualization then falls back to the default.
   */
  val activeCanvasAreaId = userSelectedCanvasAreaId ?: defaultCanvasAreaId

  val activeVisualization = activeCanvasAreaId?.let {
    canvasAreaIdToVisualization[it]
  } ?: defaultVisualization

  /**
   * A switcher is only worth showing with more than one view.
   */
  val hasMultipleVisualizations = canvasAreaIdToVisualization.size > 1

  val hasSupportedVisualization = canvasAreaIdToVisualization.isNotEmpty()

  val viewSwitcherList: List<EndUserViewSwitcherOption> by lazy {
    canvasAreaIdToVisualization.map {
      val canvasAreaId = it.key
      EndUserViewSwitcherOption(
        canvasAreaId = canvasAreaId,
        name = it.value.viewSwitcherOptionName,
        iconResId = it.value.featureIconResId,
        isSelected = canvasAreaId == activeCanvasAreaId,
      )
    }
  }

  /**
   * When no child element has a supported view, the first raw element is offered instead;
   * otherwise this is null.
   */
  val firstElementIfNoSupportedVisualization = if (canvasAreaIdToVisualization.isEmpty()) {
    possibleCanvasIdToChildPageElement.values.firstOrNull()
  } else { null }
}

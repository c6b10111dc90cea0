package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId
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

/**
 * @return A filtered map that only contains view switchers that are supported.
 * If [isEmbedded] is true then only Levels view switchers will be permitted.
 */
internal fun getAvailableViewsForViewSwitcher(
    allPossibleCanvasIdsToChildren: Map<PageLayoutCanvasAreaId, PageElement?>,
    isEmbedded: Boolean,
): Map<PageLayoutCanvasAreaId, PageElement.ViewSwitcherEnabled> {
    // Null children and unsupported elements both map to null and are removed, so an empty input
    // or all-null input yields an empty map.
    val filteredPerCanvasAreaId = allPossibleCanvasIdsToChildren.mapValues { (_, pageElement) ->
        pageElement?.nullIfNotSupported(isEmbedded)
    }.filterNotNullValues()

    return filteredPerCanvasAreaId
}

/**
 * Unsupported is checked first, so an Unsupported element is always dropped even if it is also
 * ViewSwitcherEnabled. When embedded, anything but Levels is dropped before the
 * ViewSwitcherEnabled check.
 */
private fun PageElement.nullIfNotSupported(isEmbedded: Boolean): PageElement.ViewSwitcherEnabled? {
    return when{
        this is PageElement.Unsupported -> null
        isEmbedded && this !is PageElement.Levels -> null
        this is PageElement.ViewSwitcherEnabled -> this
        else -> null
    }
}

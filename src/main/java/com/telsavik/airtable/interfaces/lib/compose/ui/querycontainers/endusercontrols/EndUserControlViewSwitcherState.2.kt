package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId
import com.telsavik.airtable.model.lib.interfaces.PageElement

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

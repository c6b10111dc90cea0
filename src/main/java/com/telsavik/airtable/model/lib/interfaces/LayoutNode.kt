/*
 * Models the renderable page layout nodes as a closed hierarchy, where each subtype binds ID to
 * its own LayoutNodeId subtype, so id is precisely typed and a when over nodes is exhaustive.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId

/**
 * A [LayoutNode] is any node that can be rendered on the page.
 */
sealed class LayoutNode<ID : LayoutNodeId> {
    abstract val id: ID

    /**
     * Its own id is an area id, while canvasId refers to a canvas.
     */
    data class PageLayoutCanvasArea(
        override val id: LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId,
        val canvasId: LayoutNodeId.PageLayoutCanvasId,
    ) : LayoutNode<LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId>()

    /**
     * Pairs a full-canvas element id with a separate page element id.
     */
    data class PageLayoutFullCanvasElement(
        override val id: LayoutNodeId.PageLayoutCanvasId.PageLayoutFullCanvasElementId,
        val elementId: LayoutNodeId.PageElementId,
    ) : LayoutNode<LayoutNodeId.PageLayoutCanvasId.PageLayoutFullCanvasElementId>()

    data class PageLayoutRowCanvas(
        override val id: LayoutNodeId.PageLayoutCanvasId.PageLayoutRowCanvasId,
    ) : LayoutNode<LayoutNodeId.PageLayoutCanvasId.PageLayoutRowCanvasId>()
}

/*
 * Serializable pairing of a page layout canvas area's id with its canvas id, each field using an
 * explicitly chosen serializer.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.serializer.ArbitraryPageLayoutCanvasIdSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageLayoutCanvasArea(
    @Serializable(
        with = LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId.Companion::class,
    ) val id: LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId,
    @Serializable(
        with = ArbitraryPageLayoutCanvasIdSerializer::class,
    ) val canvasId: LayoutNodeId.PageLayoutCanvasId,
)

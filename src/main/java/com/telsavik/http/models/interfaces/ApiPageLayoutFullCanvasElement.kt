/*
 * Serializable record pairing a PageLayoutFullCanvasElementId with a separate PageElementId; both
 * are encoded as distinct fields.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageLayoutFullCanvasElement(
    val id: LayoutNodeId.PageLayoutCanvasId.PageLayoutFullCanvasElementId,
    val elementId: LayoutNodeId.PageElementId,
)

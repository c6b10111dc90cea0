/*
 * Serializable wrapper holding a single layout node id narrowed to the row-canvas subtype.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageLayoutRowCanvas(
  val id: LayoutNodeId.PageLayoutCanvasId.PageLayoutRowCanvasId,
)

/*
 * Serializable shape wrapping one PageLayoutCanvasAreaId, encoded as an object with a single
 * canvasAreaId key.
 */
package com.telsavik.http.models.interfaces.querycontainers

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.Serializable

@Serializable
data class ApiQueryContainerViewCanvasArea(
  val canvasAreaId: LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId,
)

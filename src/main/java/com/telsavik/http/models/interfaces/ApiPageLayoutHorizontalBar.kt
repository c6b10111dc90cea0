/*
 * A kotlinx serializable model whose only field is a horizontal bar id, a type nested under the
 * canvas id type.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageLayoutHorizontalBar(
    val id: LayoutNodeId.PageLayoutCanvasId.PageLayoutHorizontalBarId,
)

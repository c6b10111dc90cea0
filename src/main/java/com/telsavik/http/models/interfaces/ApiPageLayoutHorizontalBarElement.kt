/*
 * A kotlinx serializable model whose only field is the layout node id of a horizontal bar element.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageLayoutHorizontalBarElement(
    val id: LayoutNodeId.PageLayoutHorizontalBarElementId,
)

/*
 * A kotlinx serializable model whose only field is the layout node id of a horizontal bar row.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageLayoutHorizontalBarRow(
    val id: LayoutNodeId.PageLayoutHorizontalBarRowId,
)

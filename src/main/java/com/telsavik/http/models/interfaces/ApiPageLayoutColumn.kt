/*
 * Serializable model holding only a page layout column's id, with no serializer override.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageLayoutColumn(
    val id: LayoutNodeId.PageLayoutColumnId,
)

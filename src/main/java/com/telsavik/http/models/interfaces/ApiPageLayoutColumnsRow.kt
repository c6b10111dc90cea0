/*
 * Serializable wrapper holding only a PageLayoutColumnsRowId, so encoding emits just that id
 * field.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageLayoutColumnsRow(
    val id: LayoutNodeId.PageLayoutColumnsRowId,
)

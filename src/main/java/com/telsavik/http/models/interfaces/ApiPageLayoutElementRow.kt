/*
 * Serializable wrapper holding only a PageLayoutElementRowId, so encoding emits just that id
 * field.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageLayoutElementRow(
    val id: LayoutNodeId.PageLayoutElementRowId,
)

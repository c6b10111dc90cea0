/*
 * Serializable reference to one cell, named by its row input and its column id.
 */
package com.telsavik.http.models.interfaces.constrainedlayout

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.query.ApiPageElementInput
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageElementSourceCell(
    val row: ApiPageElementInput.Row,
    val columnId: ColumnId,
)

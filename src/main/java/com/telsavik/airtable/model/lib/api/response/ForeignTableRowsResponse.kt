/*
 * A serializable page of foreign-table rows with search text, offset, a more-results flag and
 * column metadata.
 */
package com.telsavik.airtable.model.lib.api.response

import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.ViewColumn
import kotlinx.serialization.Serializable

@Serializable
data class ForeignTableRowsResponse(
    val searchString: String? = null,
    @JvmField val offset: Int = 0,
    @JvmField val rowResults: List<Row>? = null,
    @JvmField val hasMoreResults: Boolean = false,
    @JvmField val columnsById: Map<String, Column>? = null,
    @JvmField val columnOrder: List<ViewColumn>? = null
)

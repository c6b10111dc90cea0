/*
 * Serializable payload pairing one column's id with the summary bar configuration for that column.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiSummaryBarConfig
import kotlinx.serialization.Serializable

@Serializable
data class ApiViewUpdateSummaryBarConfigForColumn(
    val columnId: ColumnId,
    val summaryBarConfigForColumn: ApiSummaryBarConfig,
)

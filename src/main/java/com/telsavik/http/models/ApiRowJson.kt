package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * JSON-format row. Cell values are keyed by column ID and encoded as their JSON representation.
 */
@Serializable
data class ApiRowJson(
    val id: RowId,
    val createdTime: String,
    val cellValuesByColumnId: Map<ColumnId, JsonElement?> = emptyMap(),
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val asyncCellMetadataByColumnId: ApiOptional<Map<ColumnId, ApiAsyncCellMetaData>> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val commentCounts: ApiOptional<ApiTableReadRowCommentCounts> = ApiOptional.None,
)

/**
 * Returns true if the provided error type is capable of update.
 */
fun ApiAsyncCellErrorType.isAsyncCellErrorCapableOfUpdating(): Boolean {
    // Only the daily, monthly and overall consumption-limit errors count as updatable; every other
    // error type, including any added later, falls to the else branch and returns false.
    return when (this) {
        ApiAsyncCellErrorType.DAILY_CONSUMPTION_LIMITED,
        ApiAsyncCellErrorType.MONTHLY_CONSUMPTION_LIMITED,
        ApiAsyncCellErrorType.OVERALL_CONSUMPTION_LIMITED,
        -> true

        else -> false
    }
}

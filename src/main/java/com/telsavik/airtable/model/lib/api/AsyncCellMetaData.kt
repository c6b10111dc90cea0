package com.telsavik.airtable.model.lib.api

import com.telsavik.http.models.ApiAsyncCellErrorType
import com.telsavik.http.models.ApiAsyncCellState
import kotlinx.serialization.Serializable

/**
 * Generation state of one AI cell: who generated it, whether it is stale, and why it failed.
 */
@Serializable
data class AsyncCellMetaData(
    val attribution: List<AsyncCellAttribution>? = emptyList(),
    val doesNeedRegeneration: Boolean = false,
    val errorType: ApiAsyncCellErrorType? = null,
    val erroredColumnIds: List<String>? = emptyList(),
    val state: ApiAsyncCellState,
)

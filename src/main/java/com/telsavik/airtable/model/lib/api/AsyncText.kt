/*
 * Holds the state and text of an asynchronously produced cell value for kotlinx serialization.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.http.models.ApiAsyncCellAttribution
import com.telsavik.http.models.ApiAsyncCellErrorType
import com.telsavik.http.models.ApiAsyncCellState
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AsyncText(
    val attribution: List<ApiAsyncCellAttribution>? = emptyList(),
    val doesNeedRegeneration: Boolean? = false,
    val state: ApiAsyncCellState,
    val value: String? = null,
    /*
     * the following values aren't serialized
     */
    @Transient
    val errorType: ApiAsyncCellErrorType? = null,
    @Transient
    val erroredColumnIds: List<String>? = emptyList(),
    @Transient
    val sourceUrls: List<String>? = null,
)

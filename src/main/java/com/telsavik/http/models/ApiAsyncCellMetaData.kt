package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * Async cell metadata for async/agent columns.
 *
 * Contains the current state, optional error type, sources, attribution, and
 * the list of columns with errors.
 *
 * @property attribution List of text chunks from the source row used in generation
 * @property doesNeedRegeneration Flag indicating if cell needs regeneration
 * @property errorType Specific error reason
 * @property erroredColumnIds Column IDs that have errors in this row
 * @property sourceUrls URLs used as sources for generation (optional - not always returned)
 * @property state Current state of the async cell (loading/steady/error)
 */
@Serializable
public data class ApiAsyncCellMetaData(
    val attribution: List<ApiAsyncCellAttribution>? = emptyList(),
    val doesNeedRegeneration: Boolean? = false,
    val errorType: ApiAsyncCellErrorType? = null,
    val erroredColumnIds: List<String>? = emptyList(),
    val sourceUrls: List<String>? = null,
    val state: ApiAsyncCellState,
)

/*
 * Carries one cell's backfilled value as untyped JSON, with optional comment counts.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiCellLevelCommentCounts
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Null defaults let incoming JSON omit either key.
 */
@Serializable
public data class ApiSingleApplicationRealtimeCellBackfill(
    val cellValue: JsonElement? = null,
    val cellLevelCommentCounts: ApiCellLevelCommentCounts? = null
)

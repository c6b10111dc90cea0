/*
 * Serializable payload for one table's realtime backfill: row backfills keyed by row id, loaded
 * slices and signed content URLs.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable

/**
 * Each field defaults to empty, so decoding accepts payloads that omit it.
 */
@Serializable
data class ApiSingleApplicationRealtimeTableBackfill(
    val rowBackfillByRowId: Map<RowId, ApiSingleApplicationRealtimeRowBackfill> = emptyMap(),
    val loadedSlices: List<ApiSlice> = emptyList(),
    val signedUserContentUrls: Map<String, String> = emptyMap(),
)

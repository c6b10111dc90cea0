/*
 * Serializable row backfill that groups cell backfills by ColumnId alongside row-level metadata.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

/**
 * Only createdTime lacks a default, so decoding fails without it, while any other key may be
 * omitted.
 */
@Serializable
public data class ApiSingleApplicationRealtimeRowBackfill(
    val rowLevelCommentCount: Int? = null,
    val createdTime: String,
    val cellBackfillByColumnId: Map<ColumnId, ApiSingleApplicationRealtimeCellBackfill> = emptyMap(),
    val externalResourceInfo: ApiExternalResourceInfoWithoutId? = null
)

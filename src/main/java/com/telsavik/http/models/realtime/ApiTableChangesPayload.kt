/*
 * Carries one table's realtime changes: optional creation data, per-id maps of row, view, view
 * section and column changes, optional table updates, and a destroyed flag.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes, with absent maps
 * empty, `created` and `updated` null and `destroyed` false.
 */
@Serializable
data class ApiTableChangesPayload(
    val created: ApiCreatedTableJson? = null,
    val rows: Map<RowId, ApiRowChangesPayload> = emptyMap(),
    val views: Map<ViewId, ApiViewChangesPayload> = emptyMap(),
    val viewSections: Map<ViewSectionId, ApiViewSectionChangesPayload> = emptyMap(),
    val columns: Map<ColumnId, ApiColumnChangesPayload> = emptyMap(),
    val updated: ApiTableUpdates? = null,
    val destroyed: Boolean = false,
)

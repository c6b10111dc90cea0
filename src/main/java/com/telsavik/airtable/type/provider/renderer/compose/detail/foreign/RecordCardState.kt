/*
 * Holds the loaded data for one record card: its title, its content, and the ids of the
 * application, table and row it came from. It also carries the row-unit map, the app blanket and
 * the table. It is an AbstractRecordCardState, alongside the data-less LoadingRecordCardState.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.rowunits.RowUnit

data class RecordCardState(
    val title: String,
    val content: RecordCardContent,
    val applicationId: ApplicationId,
    val tableId: TableId,
    val rowId: RowId,
    val tableIdToRowUnit: Map<String, RowUnit>,
    val appBlanket: AppBlanket?,
    val table: Table
) : AbstractRecordCardState {
    /**
     * The map is keyed by the table id's string value. A table with no entry falls back to
     * RowUnit.RECORD.
     */
    val rowUnit = tableIdToRowUnit[tableId.value] ?: RowUnit.RECORD
}

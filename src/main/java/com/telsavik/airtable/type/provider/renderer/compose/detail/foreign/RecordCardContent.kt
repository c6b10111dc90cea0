/*
 * Holds what a record card shows: an optional attachment column kept apart from the ordered list
 * of other columns. Each column bundles its column model, heading, raw JSON cell value, the type
 * provider used to render that value, and a desired width.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.ui.unit.Dp

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.model.lib.api.Column

import kotlinx.serialization.json.JsonElement

data class RecordCardContent(
    val attachmentColumn: RecordCardColumn?,
    val recordCardColumns: List<RecordCardColumn>
) {
    data class RecordCardColumn(
        val column: Column,
        val heading: String,
        val cellValue: JsonElement,
        val columnTypeProvider: BaseColumnTypeProvider,
        val desiredWidth: Dp
    )
}

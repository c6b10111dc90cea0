/*
 * Models the detail-view open beacon event with two required values and two nullable AI-field
 * flags. toMap keeps every non-null value and drops a flag only when it is null. For example, if
 * hasAtLeastOneAiFieldHidden is null, the map has three entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Auto-generated beacon event data class for 'record.detailView.open'
 */
data class RecordDetailViewOpenBeaconEvent(
    val rowId: String,
    val isForeignRecordDetailView: Boolean,
    val hasAtLeastOneAiFieldVisible: Boolean?,
    val hasAtLeastOneAiFieldHidden: Boolean?,
) : BeaconEventProperties {
    /**
     * These names must match the keys in toMap exactly, or a null flag would stay in the map as a
     * null value.
     */
    override val optionalFields: List<String> =
        listOf("hasAtLeastOneAiFieldVisible", "hasAtLeastOneAiFieldHidden")

    override val canonicalEventName: String = "record.detailView.open"

    // Optional fields without a value are left out of the map
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "rowId" to rowId,
            "isForeignRecordDetailView" to isForeignRecordDetailView,
            "hasAtLeastOneAiFieldVisible" to hasAtLeastOneAiFieldVisible,
            "hasAtLeastOneAiFieldHidden" to hasAtLeastOneAiFieldHidden,
        ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}

/*
 * Carries a preset type and a count of available columns to add under the quick-add preset create
 * beacon event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibFormsQuickAddFieldPresetsCreateBeaconEvent(
    val presetType: String,
    val countOfAvailableColumnsToAdd: Long
) : BeaconEventProperties {
    override val canonicalEventName = "uib.forms.quickAddFieldPresets.create"
    /**
     * Both keys are always present, since no optional fields are filtered here.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "presetType" to presetType,
        "countOfAvailableColumnsToAdd" to countOfAvailableColumnsToAdd
    )
}

/*
 * Holds the same two properties as the quick-add preset create event but is sent under the
 * openCreateColumnDialog event name instead.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibFormsQuickAddFieldPresetsOpenCreateColumnDialogBeaconEvent(
    val presetType: String,
    val countOfAvailableColumnsToAdd: Long
) : BeaconEventProperties {
    override val canonicalEventName = "uib.forms.quickAddFieldPresets.openCreateColumnDialog"
    /**
     * The map keys match the constructor parameter names exactly, and both are always present.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "presetType" to presetType,
        "countOfAvailableColumnsToAdd" to countOfAvailableColumnsToAdd
    )
}

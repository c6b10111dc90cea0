package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the user checks a field on the field selection menu in the Share Popover Two-Way sync tab.
 */
data class ViewSharePopoverTwoWaySyncEditableFieldSelectSelectBeaconEvent(
    val selectedEditableFields: List<String>,
    val numFieldsAvailableToSelect: Long
) : BeaconEventProperties {

    override val canonicalEventName: String = "view.share.popover.twoWaySync.editableFieldSelect.select"

    /**
     * No null filtering is applied, so both keys are always present; an empty
     * selectedEditableFields list is still sent as an empty list.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "selectedEditableFields" to selectedEditableFields,
        "numFieldsAvailableToSelect" to numFieldsAvailableToSelect
    )
}

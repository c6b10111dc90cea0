package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the user checks or unchecks the "All fields" shortcut toggle for editable field selection.
 */
data class ViewSharePopoverTwoWaySyncEditableFieldSelectToggleBeaconEvent(
    val isAllFieldsEditable: Boolean
) : BeaconEventProperties {

    /**
     * This event overrides no optionalFields, and its single key is a non-null Boolean, so it is
     * always included.
     */
    override val canonicalEventName: String = "view.share.popover.twoWaySync.editableFieldSelect.toggle"

    override fun toMap(): Map<String, Any?> = mapOf(
        "isAllFieldsEditable" to isAllFieldsEditable
    )
}

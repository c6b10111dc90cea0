package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the field selection menu is opened from Share Popover Two-Way sync tab.
 */
class ViewSharePopoverTwoWaySyncEditableFieldSelectOpenBeaconEvent : BeaconEventProperties {
    /**
     * No properties are declared here, so this event carries only its name; toMap and
     * optionalFields come from BeaconEventProperties.
     */
    override val canonicalEventName: String = "view.share.popover.twoWaySync.editableFieldSelect.open"
}

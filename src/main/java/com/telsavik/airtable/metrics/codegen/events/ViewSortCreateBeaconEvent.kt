package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Create sort events.
 *
 * Whenever a user creates a sort on a view.
 */
class ViewSortCreateBeaconEvent : BeaconEventProperties {
    /**
     * No fields, so toMap is never overridden and this event carries no properties.
     */
    override val canonicalEventName = "view.sort.create"
}

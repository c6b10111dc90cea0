package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Remove all sorts events.
 *
 * Whenever a user removes all sorts on a view.
 */
class ViewSortDestroyBeaconEvent : BeaconEventProperties {
    /**
     * Unlike create, this marks removal of every sort, not of one level.
     */
    override val canonicalEventName = "view.sort.destroy"
}

/*
 * Declares a property-less beacon event for clearing revision history, identified solely by its
 * dotted name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationHistoryRevisionHistoryClearBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "application.history.revisionHistory.clear"
}

/*
 * Beacon event for the take tour click in the view rename modal; it defines only its canonical
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class BaseReadinessBaseReadinessViewRenameModalTakeTourClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "baseReadiness.baseReadinessViewRenameModal.takeTour.click"
}

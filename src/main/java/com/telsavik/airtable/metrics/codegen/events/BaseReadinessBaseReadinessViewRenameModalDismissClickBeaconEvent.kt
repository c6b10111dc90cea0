/*
 * Beacon event for dismissing the base readiness view rename modal; it defines only its canonical
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class BaseReadinessBaseReadinessViewRenameModalDismissClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "baseReadiness.baseReadinessViewRenameModal.dismiss.click"
}

/*
 * Beacon event for the base readiness view rename modal being shown; it defines only its canonical
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class BaseReadinessBaseReadinessViewRenameModalImpressionBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "baseReadiness.baseReadinessViewRenameModal.impression"
}

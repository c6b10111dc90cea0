package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: Clicking the dismiss button on the Base Readiness Checklist modal
 */
class BaseReadinessBaseReadinessChecklistModalDismissClickBeaconEvent : BeaconEventProperties {
  /**
   * This event has no fields, so it relies on the interface's default properties and sends only
   * this name.
   */
  override val canonicalEventName: String = "baseReadiness.baseReadinessChecklistModal.dismiss.click"
}

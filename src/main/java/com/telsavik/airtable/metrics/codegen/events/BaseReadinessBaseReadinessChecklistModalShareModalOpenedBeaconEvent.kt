package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: Opening the share modal from the Base Readiness Checklist modal
 */
class BaseReadinessBaseReadinessChecklistModalShareModalOpenedBeaconEvent : BeaconEventProperties {
  /**
   * The event has no payload, and the name ties the share modal opening to this checklist modal.
   */
  override val canonicalEventName: String = "baseReadiness.baseReadinessChecklistModal.shareModalOpened"
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: Impression of the Base Readiness Checklist modal
 */
class BaseReadinessBaseReadinessChecklistModalImpressionBeaconEvent : BeaconEventProperties {
  /**
   * The event has no payload, and this name alone identifies the modal impression.
   */
  override val canonicalEventName: String = "baseReadiness.baseReadinessChecklistModal.impression"
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: Opening the Base Readiness Checklist modal to the sharing tab
 */
class BaseReadinessBaseReadinessChecklistModalOpenedBySharingBeaconEvent : BeaconEventProperties {
  /**
   * The event has no fields, and the name records that the modal opened to the sharing tab.
   */
  override val canonicalEventName: String = "baseReadiness.baseReadinessChecklistModal.openedBySharing"
}

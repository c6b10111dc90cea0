/*
 * Names the marketing.security.open beacon event; it carries no properties and overrides no toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event for "marketing.security.open"
 */
class MarketingSecurityOpenBeaconEvent : BeaconEventProperties {
  override val canonicalEventName = "marketing.security.open"
}

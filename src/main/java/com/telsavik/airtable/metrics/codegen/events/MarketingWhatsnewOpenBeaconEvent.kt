/*
 * Names the marketing.whatsnew.open beacon event; it carries no properties and overrides no toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event for "marketing.whatsnew.open"
 */
class MarketingWhatsnewOpenBeaconEvent : BeaconEventProperties {
  override val canonicalEventName = "marketing.whatsnew.open"
}

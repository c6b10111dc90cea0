package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the interface for turning "on" the
 * Airtable attribution on forms has been clicked in the form designer.
 */
class FormDesignerAttributionOnClickBeaconEvent() : BeaconEventProperties {
  /**
   * This name differs from the "off" event only in its fourth segment, so a typo here would merge
   * the two counts.
   */
  override val canonicalEventName: String = "form.designer.attribution.on.click"
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the interface for turning "off" the
 * Airtable attribution on forms has been clicked in the form designer.
 */
class FormDesignerAttributionOffClickBeaconEvent() : BeaconEventProperties {
  /**
   * This class has no fields and does not override toMap, so it uses whatever
   * BeaconEventProperties provides.
   */
  override val canonicalEventName: String = "form.designer.attribution.off.click"
}

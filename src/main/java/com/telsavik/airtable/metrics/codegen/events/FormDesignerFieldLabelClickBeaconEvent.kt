package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the user clicks the label
 * of a field in the form designer.
 */
class FormDesignerFieldLabelClickBeaconEvent() : BeaconEventProperties {
  /**
   * This event has no fields, so the map it reports comes entirely from BeaconEventProperties.
   */
  override val canonicalEventName: String = "form.designer.field.label.click"
}

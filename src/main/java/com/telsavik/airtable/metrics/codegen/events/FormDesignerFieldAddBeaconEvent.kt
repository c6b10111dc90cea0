package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the user adds a field to the form
 * in the form designer.
 */
class FormDesignerFieldAddBeaconEvent() : BeaconEventProperties {
  /**
   * This event has no payload, so every field add logs the same properties.
   */
  override val canonicalEventName: String = "form.designer.field.add"
}

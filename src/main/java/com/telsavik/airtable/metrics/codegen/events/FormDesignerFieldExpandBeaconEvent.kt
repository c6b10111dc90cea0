package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the user expands a collapsed field
 * in the form designer.
 */
class FormDesignerFieldExpandBeaconEvent() : BeaconEventProperties {
  /**
   * This event carries no payload, so nothing records which field was expanded.
   */
  override val canonicalEventName: String = "form.designer.field.expand"
}

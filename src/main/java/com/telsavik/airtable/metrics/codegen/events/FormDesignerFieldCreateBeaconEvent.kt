package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the interface to create a brand
 * new field has been clicked in the form designer.
 */
class FormDesignerFieldCreateBeaconEvent() : BeaconEventProperties {
  /**
   * This name has no properties attached, so creating a field and adding one share only the
   * "form.designer.field" prefix.
   */
  override val canonicalEventName: String = "form.designer.field.create"
}

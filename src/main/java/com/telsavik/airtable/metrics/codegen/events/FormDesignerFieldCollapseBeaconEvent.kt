package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the user collapses
 * a field on the form.
 */
class FormDesignerFieldCollapseBeaconEvent() : BeaconEventProperties {
  /**
   * This event carries no payload, so nothing records which field was collapsed.
   */
  override val canonicalEventName: String = "form.designer.field.collapse"
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the user drags an added field
 * from the "active" fields section into the "inactive" fields section.
 */
class FormDesignerFieldDragRemoveBeaconEvent() : BeaconEventProperties {
  /**
   * This has no payload; the segment "drag.remove" separates it from the plain "field.remove"
   * event.
   */
  override val canonicalEventName: String = "form.designer.field.drag.remove"
}

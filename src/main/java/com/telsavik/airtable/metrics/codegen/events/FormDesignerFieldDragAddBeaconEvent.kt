package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the user drags a field into
 * the designer interface in order to add it to the form.
 */
class FormDesignerFieldDragAddBeaconEvent() : BeaconEventProperties {
  /**
   * This is kept apart from "form.designer.field.add" by the extra "drag" segment, so the two can
   * be counted separately.
   */
  override val canonicalEventName: String = "form.designer.field.drag.add"
}

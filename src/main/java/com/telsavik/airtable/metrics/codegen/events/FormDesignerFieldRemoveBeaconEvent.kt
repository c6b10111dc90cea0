package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the user clicks on the 'remove' option
 * in the modal for a field shown in the form designer.
 */
class FormDesignerFieldRemoveBeaconEvent() : BeaconEventProperties {
  /**
   * This name shares its prefix with "form.designer.field.drag.remove" but stands for a different
   * action.
   */
  override val canonicalEventName: String = "form.designer.field.remove"
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Analytics event for copying a field's description into the helper text of a cell editor.
 */

class UibCellEditorsHelperTextCopyFieldDescriptionToHelperTextBeaconEvent :
    BeaconEventProperties {
  /**
   * This class carries no properties and overrides no toMap, so only this name identifies the
   * event.
   */
  override val canonicalEventName: String =
      "uib.cellEditors.helperText.copyFieldDescriptionToHelperText"
}

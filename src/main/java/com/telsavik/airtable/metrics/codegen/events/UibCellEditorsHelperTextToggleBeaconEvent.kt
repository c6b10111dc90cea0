package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Analytics event for toggling the helper text on cell editors.
 *
 * @param isEnabled Whether the helper text is enabled
 */

data class UibCellEditorsHelperTextToggleBeaconEvent(
    val isEnabled: Boolean,
) : BeaconEventProperties {
  /**
   * A fixed name shared by every toggle; the on or off state travels only in the map.
   */
  override val canonicalEventName: String = "uib.cellEditors.helperText.toggle"

  /**
   * Both true and false are sent, since the key is always present.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
        "isEnabled" to isEnabled,
    )
  }
}

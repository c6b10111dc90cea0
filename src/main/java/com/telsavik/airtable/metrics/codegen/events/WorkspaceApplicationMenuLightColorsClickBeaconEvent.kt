package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This event is fired when the user clicks the light colors option in the application menu
 */
data class WorkspaceApplicationMenuLightColorsClickBeaconEvent(
  val applicationId: String,
) : BeaconEventProperties {
  /**
   * The event name is a fixed string per class, so each instance reports under the same key
   * whatever its applicationId.
   */
  override val canonicalEventName: String = "workspace.application.menu.lightColors.click"

  /**
   * The map holds one entry, keyed by the constructor property's name.
   */
  override fun toMap(): Map<String, Any> {
    return mapOf(
      "applicationId" to applicationId
    )
  }
}

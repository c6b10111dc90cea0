/*
 * Records a light-colors click in the application menu for one application, identified by its ID.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationMenuLightColorsClickBeaconEvent(
  val applicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.menu.lightColors.click"

  /**
   * The application ID is reported under the key "applicationId", matching the property name.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "applicationId" to applicationId,
  )
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when clicking install on a template in the template section
 */
public data class HomescreenSuggestedTemplatesInstallBeaconEvent(
  public val exploreApplicationId: String,
  public val templateName: String,
) : BeaconEventProperties {
  /**
   * Both properties are non-null, so every install event reports the template's ID and name
   * together.
   */
  override val canonicalEventName: String = "homescreen.suggestedTemplates.install"

  /**
   * No optional-field filtering here, because neither value can be null.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "exploreApplicationId" to exploreApplicationId,
    "templateName" to templateName,
  )
}

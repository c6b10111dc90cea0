/*
 * Describes the click on the new app template button as a dotted event name plus two properties.
 * toMap first builds the full map and then copies it, skipping any null value whose key is listed
 * in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Click the new app template button.
 */
public data class DeveloperHubLibraryAppTemplatesListCreateClickBeaconEvent(
  public val createFromExistingApplication: Boolean,
  public val exploreApplicationId: String?,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "developerHub.library.appTemplates.list.create.click"

  /**
   * Only keys named here may be left out of toMap's result when their value is null.
   */
  override val optionalFields: List<String> = listOf(
    "exploreApplicationId",
  )

  override fun toMap(): Map<String, Any?> {
    val map = mapOf<String, Any?>(
      "createFromExistingApplication" to createFromExistingApplication,
      "exploreApplicationId" to exploreApplicationId,
    )
    return buildMap {
      for ((key, value) in map) {
        // For example, createFromExistingApplication = true with a null exploreApplicationId
        // yields a map holding only createFromExistingApplication.
        if (value == null && key in optionalFields) {
          continue
        }
        put(key, value)
      }
    }
  }
}

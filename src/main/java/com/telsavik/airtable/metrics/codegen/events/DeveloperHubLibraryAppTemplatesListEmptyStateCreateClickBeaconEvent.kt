/*
 * Describes the empty-state create click with one nullable property. toMap copies that property
 * into a new map unless it is null, because its key appears in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class DeveloperHubLibraryAppTemplatesListEmptyStateCreateClickBeaconEvent(
  public val exploreApplicationId: String?,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "developerHub.library.appTemplates.list.emptyState.create.click"

  override val optionalFields: List<String> = listOf(
    "exploreApplicationId",
  )

  override fun toMap(): Map<String, Any?> {
    val map = mapOf<String, Any?>("exploreApplicationId" to exploreApplicationId)
    return buildMap {
      for ((key, value) in map) {
        // A null exploreApplicationId leaves the returned map empty. A non-null one gives a single
        // entry.
        if (value == null && key in optionalFields) {
          continue
        }
        put(key, value)
      }
    }
  }
}

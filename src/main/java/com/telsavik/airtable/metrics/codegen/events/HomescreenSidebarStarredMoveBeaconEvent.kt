package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when moving a starred item within the homescreen sidebar
 */
public data class HomescreenSidebarStarredMoveBeaconEvent(
  public val workspaceId: String?,
  public val applicationId: String?,
  public val pageBundleId: String?,
) : BeaconEventProperties {
  /**
   * Any of the three IDs may be null, depending on the kind of starred item moved.
   */
  override val canonicalEventName: String = "homescreen.sidebar.starred.move"
  /**
   * Each name must match a key in toMap exactly, or a null value survives the filter.
   */
  override val optionalFields: List<String> = listOf("workspaceId", "applicationId", "pageBundleId")

  // Drops optional fields that have no value
  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "applicationId" to applicationId,
    "pageBundleId" to pageBundleId,
  ).filter { it.value != null || !optionalFields.contains(it.key) }
}

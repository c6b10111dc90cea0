package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Data class, so two opens with equal counts compare equal and hash the same.
 */
public data class HomescreenHomeOpenBeaconEvent(
  /**
   * The number of workspaces the user has access to when judging this home open
   *
   */
  val numWorkspacesAccessible: Long,

  /**
   * The number of bases the user has access to when judging this home open
   *
   */
  val numBasesAccessible: Long,

  /**
   * The number of interfaces the user has access to when judging this home open
   *
   */
  val numInterfacesAccessible: Long,
) : BeaconEventProperties {
  /**
   * Emitted once per home open with the three access counts attached below.
   */
  override val canonicalEventName: String = "homescreen.home.open"

  /**
   * Map keys must match the property names expected for this event; renaming a field here changes
   * the logged key.
   */
  override fun toMap(): kotlin.collections.Map<String, Any> {
    // Counts stay Long in the map; a user with no access sends 0, never null.
    return mapOf(
      "numWorkspacesAccessible" to numWorkspacesAccessible,
      "numBasesAccessible" to numBasesAccessible,
      "numInterfacesAccessible" to numInterfacesAccessible
    )
    }
  }

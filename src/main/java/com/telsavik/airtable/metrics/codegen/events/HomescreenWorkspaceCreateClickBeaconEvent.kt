/*
 * Records a workspace-creation click, carrying one required origin string alongside a fixed
 * canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * homescreen clicked to create a new workspace
 */
data class HomescreenWorkspaceCreateClickBeaconEvent(
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.workspace.create.click"

  /**
   * This is a single-entry map, and origin is non-null, so the entry is always present.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "origin" to origin,
  )
}

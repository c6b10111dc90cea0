/*
 * Builds a management-pane toggle beacon event that records the application, toggle direction,
 * window width and workflow count as a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * The generated equals, hashCode and copy cover only these four constructor values.
 */
data class AutomationsManagementPaneToggleBeaconEvent(
  val applicationId: String,
  val isTogglingOpen: Boolean,
  val windowWidth: Long,
  val numWorkflows: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.managementPane.toggle"

  override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to this.applicationId,
    "isTogglingOpen" to this.isTogglingOpen,
    "windowWidth" to this.windowWidth,
    "numWorkflows" to this.numWorkflows,
  )
}

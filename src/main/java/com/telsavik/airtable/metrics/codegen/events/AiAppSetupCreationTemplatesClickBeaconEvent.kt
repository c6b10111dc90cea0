package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicks a template CTA card on the AI App Setup input panel.
 *
 * @property rootSessionId Random UUID identifying the Ghostwriter root session.
 * @property origin Where this AppSetup session originated from (e.g. "dashboard-sidebar", "dashboard-empty", "dashboard-assistant-sidebar", "tabbar", "right-sidebar").
 * @property entrypointSurface Specific UI surface within the origin that triggered this event (e.g. "dashboard-sidebar/no-base-id", "dashboard-sidebar/with-base-id"). Not set for deep link entrypoints.
 */
public data class AiAppSetupCreationTemplatesClickBeaconEvent(
  val rootSessionId: String,
  val origin: String,
  val entrypointSurface: String?,
) : BeaconEventProperties {
  /**
   * Lists the nullable properties by their map key; each entry has to match a key in toMap
   * exactly, or a null value under it is not treated as optional.
   */
  override val optionalFields: List<String> = listOf(
    "entrypointSurface", 
  )

  override val canonicalEventName: String = "ai.appSetup.creation.templates.click"

  /**
   * Keys mirror the property names so the payload stays in step with optionalFields; a null
   * entrypointSurface is the case the filter handles, as for deep link entrypoints.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "rootSessionId" to rootSessionId,
    "origin" to origin,
    "entrypointSurface" to entrypointSurface,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}

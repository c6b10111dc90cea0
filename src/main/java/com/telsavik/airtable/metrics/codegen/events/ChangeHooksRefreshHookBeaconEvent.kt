/*
 * Holds the two required IDs of a changeHooks.refreshHook event and maps each under its own
 * property name; neither can be null, so no entry is dropped.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ChangeHooksRefreshHookBeaconEvent(
  val applicationChangeHookId: String,
  val applicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "changeHooks.refreshHook"

  override fun toMap(): Map<String, Any?> = mapOf(
    "applicationChangeHookId" to applicationChangeHookId,
    "applicationId" to applicationId,
  )
}

/*
 * Carries one blockRouter.backendFetch.complete event: an error flag, durationMs, and the
 * application and block installation ids.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockRouterBackendFetchCompleteBeaconEvent(
  val didError: Boolean,
  val durationMs: Long,
  val applicationId: String,
  val blockInstallationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "blockRouter.backendFetch.complete"

  /**
   * didError and durationMs are boxed into the map as Boolean and Long, and the key order matches
   * the constructor order.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "didError" to didError,
    "durationMs" to durationMs,
    "applicationId" to applicationId,
    "blockInstallationId" to blockInstallationId,
  )
}

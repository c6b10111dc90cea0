/*
 * Records a confirmed application delete, carrying the application ID and whether it was a
 * sandbox.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationMenuDeleteConfirmBeaconEvent(
  val applicationId: String,
  val isSandbox: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.menu.delete.confirm"

  /**
   * Both values go into the map under keys equal to their property names.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "applicationId" to applicationId,
      "isSandbox" to isSandbox,
  )
}

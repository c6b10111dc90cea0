package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction when the user reveals a column of a form.
 */
data class FormColumnRevealBeaconEvent(
  val columnId: String,
) : BeaconEventProperties {
  /**
   * The event name is a fixed string, so renaming the class leaves it unchanged; both halves of
   * the pair must change together.
   */
  override val canonicalEventName: String = "form.column.reveal"
  /**
   * The map key is a literal, so renaming the property does not rename the logged key.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "columnId" to columnId,
  )
}

/*
 * Logs closing the description with its origin. toMap returns one entry keyed "origin", and
 * data-class equality compares that value.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ApplicationDescriptionCloseBeaconEvent(
  public val origin: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.description.close"

  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin
  )
}

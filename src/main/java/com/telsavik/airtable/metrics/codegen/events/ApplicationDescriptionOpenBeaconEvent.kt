package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Open the application description
 *
 */
public data class ApplicationDescriptionOpenBeaconEvent(
  /**
   * The location of the user interaction that triggered this event
   *
   */
  public val origin: String,
  /**
   * How many characters are in the existing application description.
   *
   */
  public val descriptionLength: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.description.open"

  /**
   * Both values are non-null, so every emitted map carries exactly these two keys;
   * descriptionLength goes out as a Long.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
    "descriptionLength" to descriptionLength,
  )
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Save the application description
 *
 */
public data class ApplicationDescriptionSaveBeaconEvent(
  /**
   * The location of the user interaction that triggered this event
   *
   */
  public val origin: String,
  /**
   * How many characters are in the application description at the time of saving.
   *
   */
  public val descriptionLength: Long,
) : BeaconEventProperties {
  /**
   * Distinct from the open event's name, so a save can be told apart even when both report the
   * same description length.
   */
  override val canonicalEventName: String = "application.description.save"

  /**
   * descriptionLength here is the length at save time, not when the editor opened.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
    "descriptionLength" to descriptionLength,
  )
}

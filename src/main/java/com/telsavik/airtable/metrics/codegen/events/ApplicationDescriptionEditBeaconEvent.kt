package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Edit the application description
 *
 */
public data class ApplicationDescriptionEditBeaconEvent(
  /**
   * The location of the user interaction that triggered this event
   *
   */
  public val origin: String,
) : BeaconEventProperties {
  /**
   * The canonical name identifies this event; changing it makes new events separate from ones
   * already recorded under this name.
   */
  override val canonicalEventName: String = "application.description.edit"

  /**
   * The map key must match the property name exactly, since it is the field name sent with the
   * event.
   */
  override fun toMap(): Map<String, Any> = mapOf("origin" to origin)
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This event is fired when the user enters the base home (aka "apps" tab) containing the list of all interfaces within the app.
 *
 * The `origin` param refers to where the user came from.
 *
 * Known supported `origins`:
 *    1. `left_nav` - From left nav
 *    2. `base_home` - Loading base straight into the UIB home
 *
 * @param applicationId The application in which the home was opened.
 * @param origin Set to either `left_nav` or `base_home` depending on where they came from.
 */
public data class UibInBaseHomeOpenBeaconEvent(
  val applicationId: String,
  val origin: String,
) : BeaconEventProperties {
  /**
   * Dotted event name for entering base home; origin takes free text, not a checked set of values.
   */
  override val canonicalEventName: String = "uib.inBaseHome.open"

  /**
   * Both values are always sent, since neither is nullable and nothing is filtered out.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "applicationId" to applicationId,
    "origin" to origin,
  )
}

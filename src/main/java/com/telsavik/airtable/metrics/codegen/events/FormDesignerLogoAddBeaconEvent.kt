package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the user uploads a logo
 * image to a form in the form designer.
 */
data class FormDesignerLogoAddBeaconEvent(
  val userHasPremiumForms: Boolean,
) : BeaconEventProperties {
  /**
   * This is the same shape as the cover add event; this name alone tells the logo upload apart.
   */
  override val canonicalEventName: String = "form.designer.logo.add"
  /**
   * The literal key matches the cover event's key, so the two can be filtered by the same
   * property.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "userHasPremiumForms" to userHasPremiumForms,
  )
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the user uploads a cover
 * image to a form in the form designer.
 */
data class FormDesignerCoverAddBeaconEvent(
  val userHasPremiumForms: Boolean,
) : BeaconEventProperties {
  /**
   * This is the same shape as the logo add event; only this name tells a cover upload apart from a
   * logo upload.
   */
  override val canonicalEventName: String = "form.designer.cover.add"
  /**
   * The value is a Boolean, so both true and false are always logged; the key is never left out.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "userHasPremiumForms" to userHasPremiumForms,
  )
}

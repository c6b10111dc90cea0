package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the user closes (or cancels) any of the
 * form designer upsell modals invited by the attempt to use a premium feature.
 */
data class FormDesignerPremiumUpsellCloseBeaconEvent(
  val origin: String,
) : BeaconEventProperties {
  /**
   * This event covers every upsell modal, so the origin property is the only thing that tells them
   * apart.
   */
  override val canonicalEventName: String = "form.designer.premium.upsell.close"
  /**
   * The origin string is passed through unchecked; an empty string is still logged as a value.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
  )
}

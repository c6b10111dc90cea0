package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Update the application's enterprise logo visibility state.
 *
 */
public data class ApplicationEnterpriseLogoUpdateBeaconEvent(
  /**
   * Whether the application's enterprise logo should be shown. False values indicate that the logo should be hidden.
   *
   */
  public val showLogo: Boolean,
) : BeaconEventProperties {
  /**
   * Keeps the dotted name form used by the other events, with the camel-case enterpriseLogo
   * segment.
   */
  override val canonicalEventName: String = "application.enterpriseLogo.update"

  /**
   * A false showLogo is still sent, because it means the logo is hidden, not that the value is
   * missing.
   */
  override fun toMap(): Map<String, Any> = mapOf("showLogo" to showLogo)
}

/*
 * Holds the three values of one beacon event and exposes them under a fixed canonical name, as a
 * map keyed by the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** block_installation_load_app_click */
data class BlockInstallationLoadAppClickBeaconEvent(
  val interstitialBlockId: String,
  val interstitialBlockIndexOnPage: Long,
  val interstitialBlockInstallationId: String,
): BeaconEventProperties {
  override val canonicalEventName = "blockInstallation.loadApp.click"

  /**
   * Every key is always present and nothing is filtered out.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "interstitialBlockId" to interstitialBlockId,
    "interstitialBlockIndexOnPage" to interstitialBlockIndexOnPage,
    "interstitialBlockInstallationId" to interstitialBlockInstallationId,
    )
}

/*
 * Records whether a copy-link button click happened on a portal screen, under a fixed canonical
 * beacon event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** uib.interface.share.copyLinkButton.click */
data class UibInterfaceShareCopyLinkButtonClickBeaconEvent(
  val isPortalScreen: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.interface.share.copyLinkButton.click"

  /**
   * Always returns a single entry keyed by the property name.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "isPortalScreen" to this.isPortalScreen,
  )
}

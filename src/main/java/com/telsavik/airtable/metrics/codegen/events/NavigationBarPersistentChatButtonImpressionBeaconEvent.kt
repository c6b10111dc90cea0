/*
 * Records an impression of the persistent chat button; toMap returns copyVariant as its only
 * entry, the same shape as the click event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NavigationBarPersistentChatButtonImpressionBeaconEvent(
  val copyVariant: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "navigationBar.persistentChatButton.impression"

  override fun toMap(): Map<String, Any?> = mapOf(
    "copyVariant" to copyVariant,
  )
}

/*
 * Beacon event for a share-settings update: page id, new setting type and password flag become
 * three map entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibStandaloneFormShareUpdateSettingsBeaconEvent(
  val pageId: String,
  val newShareSettingType: String,
  val isSettingNewPassword: Boolean,
): BeaconEventProperties {
  override val canonicalEventName = "uib.standaloneForm.share.updateSettings"

  /**
   * Keys are string literals, so renaming a property leaves its key unchanged.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "pageId" to pageId,
    "newShareSettingType" to newShareSettingType,
    "isSettingNewPassword" to isSettingNewPassword,
  )
}

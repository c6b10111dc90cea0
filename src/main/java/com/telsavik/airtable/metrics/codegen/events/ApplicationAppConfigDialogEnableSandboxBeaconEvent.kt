/*
 * Builds the payload for enabling a sandbox in the app config dialog, carrying just the main
 * application id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationAppConfigDialogEnableSandboxBeaconEvent(
  val mainApplicationId: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.appConfigDialog.enableSandbox"

  override fun toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    // The property is non-null, so this key is always present.
    map["mainApplicationId"] = mainApplicationId
    return map
  }
}

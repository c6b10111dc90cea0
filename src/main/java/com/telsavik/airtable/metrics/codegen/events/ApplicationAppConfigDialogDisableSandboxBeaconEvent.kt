/*
 * Builds the payload for disabling a sandbox in the app config dialog; the main application id is
 * always sent, and the sandbox id only when present.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationAppConfigDialogDisableSandboxBeaconEvent(
  val mainApplicationId: String,
  val sandboxApplicationId: String?
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("sandboxApplicationId")
  override val canonicalEventName: String = "application.appConfigDialog.disableSandbox"

  override fun toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    run {
      val values = mapOf(
        "mainApplicationId" to mainApplicationId,
        "sandboxApplicationId" to sandboxApplicationId
      )
      for ((key, value) in values) {
        // A null value is dropped only if its key is in optionalFields, so a null
        // sandboxApplicationId leaves that key out rather than mapping it to null.
        if (value == null && optionalFields.contains(key)) continue
        map[key] = value
      }
    }
    return map
  }
}

/*
 * Describes the import-click event; toMap lists all three properties, then drops entrypointSurface
 * only when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupCreationImportClickBeaconEvent(
  val rootSessionId: String,
  val origin: String,
  val entrypointSurface: String?,
) : BeaconEventProperties {
  /**
   * Declared in the class body, so it is not part of the data class's equals, hashCode or
   * toString.
   */
  override val optionalFields: List<String> = listOf("entrypointSurface")

  override val canonicalEventName: String = "ai.appSetup.creation.import.click"

  override fun toMap(): Map<String, Any?> =
    mapOf(
      "rootSessionId" to rootSessionId,
      "origin" to origin,
      "entrypointSurface" to entrypointSurface,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}

/*
 * Reports a host method call from a block installation as beacon properties. toMap emits six
 * required identifiers plus mutationType, and the filter drops mutationType when it is null
 * because it is the only key in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockInstallationHostMethodCallOnceBeaconEvent(
    val methodName: String,
    val blockId: String,
    val blockInstallationId: String,
    val blockSlug: String,
    val permissionLevel: String,
    val blockInstallationType: String,
    val mutationType: String?,
) : BeaconEventProperties {
  /**
   * Non-null types keep the six other keys present in every map.
   */
  override val optionalFields = listOf("mutationType")

  /**
   * Fixed name, the same for every instance.
   */
  public override val canonicalEventName: String =
      "blockInstallation.hostMethodCallOnce"

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
      "methodName" to methodName,
      "blockId" to blockId,
      "blockInstallationId" to blockInstallationId,
      "blockSlug" to blockSlug,
      "permissionLevel" to permissionLevel,
      "blockInstallationType" to blockInstallationType,
      "mutationType" to mutationType,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}

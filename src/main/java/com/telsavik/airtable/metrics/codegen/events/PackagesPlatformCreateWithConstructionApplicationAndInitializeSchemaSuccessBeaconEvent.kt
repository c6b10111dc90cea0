/*
 * Turns a successful package creation, with schema initialization from an application, into a
 * named beacon event. toMap maps each of the five fields by name, then drops the two optional ones
 * when they are null. The three non-null fields always stay in the result.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class PackagesPlatformCreateWithConstructionApplicationAndInitializeSchemaSuccessBeaconEvent(
  public val packageId: String,
  public val workspaceId: String,
  public val enterpriseAccountId: String?,
  public val applicationIdToInitializeSchemaFrom: String,
  public val exploreApplicationIdToInitializeSchemaFrom: String?,
) : BeaconEventProperties {
  /**
   * Only these names are ever dropped from the map. A null in any other field cannot happen,
   * because those fields have non-null types.
   */
  override val optionalFields: List<String> = listOf(
    "enterpriseAccountId",
    "exploreApplicationIdToInitializeSchemaFrom",
  )

  override val canonicalEventName: String =
    "packagesPlatform.createWithConstructionApplicationAndInitializeSchema.success"

  override fun toMap(): Map<String, Any?> {
    val allFields = mapOf(
      "packageId" to packageId,
      "workspaceId" to workspaceId,
      "enterpriseAccountId" to enterpriseAccountId,
      "applicationIdToInitializeSchemaFrom" to applicationIdToInitializeSchemaFrom,
      "exploreApplicationIdToInitializeSchemaFrom" to exploreApplicationIdToInitializeSchemaFrom,
    )
    // Example: with enterpriseAccountId and exploreApplicationIdToInitializeSchemaFrom both null,
    // three keys remain. With only one of them null, four keys remain.
    return allFields.filterNot { (k, v) -> v == null && k in optionalFields }
  }
}

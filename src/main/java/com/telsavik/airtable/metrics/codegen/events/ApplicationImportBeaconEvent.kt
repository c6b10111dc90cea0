/*
 * Models an import as a beacon event with ten properties, six of them nullable, and turns them
 * into a map. toMap first maps every property by name and then drops entries that are null and
 * listed in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ApplicationImportBeaconEvent(
  public val origin: String,
  public val sourceType: String,
  public val applicationId: String,
  public val firstRowIsHeaderRow: Boolean?,
  public val filepickerSource: String?,
  public val shouldAutoDetectTypes: Boolean,
  public val importClientOrigin: String?,
  public val importSourceType: String?,
  public val maxSubtableDepth: Long?,
  public val numForeignKeyColumns: Long?,
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.import"

  /**
   * These names must match the keys in toMap exactly; a misspelled one would let its null value
   * stay in the map.
   */
  override val optionalFields: List<String> = listOf(
      "firstRowIsHeaderRow", "filepickerSource", "importClientOrigin", "importSourceType",
      "maxSubtableDepth", "numForeignKeyColumns")

  override fun toMap(): kotlin.collections.Map<String, Any?> {
    val fields = mapOf(
        "origin" to origin,
        "sourceType" to sourceType,
        "applicationId" to applicationId,
        "firstRowIsHeaderRow" to firstRowIsHeaderRow,
        "filepickerSource" to filepickerSource,
        "shouldAutoDetectTypes" to shouldAutoDetectTypes,
        "importClientOrigin" to importClientOrigin,
        "importSourceType" to importSourceType,
        "maxSubtableDepth" to maxSubtableDepth,
        "numForeignKeyColumns" to numForeignKeyColumns,
    )
    // Example: if only filepickerSource is null, nine entries remain, while non-null optional
    // values are always kept.
    return fields.filterNot { (key, value) -> value == null && key in optionalFields }
  }
}

/*
 * Describes a block's call to create or set date cell values as a beacon event, with ids, two
 * Boolean flags about the input and a mutation type string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockCreateOrSetDateCellValuesBeaconEvent(
  val blockId: String,
  val applicationId: String,
  val userId: String,
  val blockInstallationId: String,
  val doesInputContainDateField: Boolean,
  val doesInputContainAmbiguousDateValue: Boolean,
  val mutationType: String,
): BeaconEventProperties {
  override val canonicalEventName: String = "block.createOrSetDateCellValues"
  override fun toMap(): Map<String, Any?> {
    // Nothing is filtered out here: each of the seven non-null properties becomes exactly one map
    // entry.
    return mapOf("blockId" to blockId, "applicationId" to applicationId, "userId" to userId, "blockInstallationId" to blockInstallationId, "doesInputContainDateField" to doesInputContainDateField, "doesInputContainAmbiguousDateValue" to doesInputContainAmbiguousDateValue, "mutationType" to mutationType)
  }
}

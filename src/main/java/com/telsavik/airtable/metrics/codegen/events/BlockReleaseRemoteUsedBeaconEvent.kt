/*
 * Holds four string identifiers for a block.release.remoteUsed event: the block and application
 * ids, plus the original block and base ids.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockReleaseRemoteUsedBeaconEvent(
  val blockId: String,
  val applicationId: String,
  val originalBlockId: String,
  val originalBaseId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "block.release.remoteUsed"

  /**
   * Each call builds a fresh map, and every value in it is a non-null String.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "blockId" to blockId,
    "applicationId" to applicationId,
    "originalBlockId" to originalBlockId,
    "originalBaseId" to originalBaseId,
  )
}

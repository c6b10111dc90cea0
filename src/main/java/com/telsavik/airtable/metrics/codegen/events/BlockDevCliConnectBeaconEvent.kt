/*
 * Describes a block developer CLI connect as a beacon event whose run context may be absent.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockDevCliConnectBeaconEvent(
  val blockId: String,
  val runContext: String?,
): BeaconEventProperties {
  override val optionalFields: List<String> = listOf("runContext")
  override val canonicalEventName: String = "block.dev.cli.connect"
  /**
   * For example, runContext = null yields only blockId, while any non-null runContext keeps both
   * keys.
   */
  override fun toMap(): Map<String, Any?> {
    // Optional fields without a value are left out.
    return mapOf("blockId" to blockId, "runContext" to runContext).filter { it.value != null || !optionalFields.contains(it.key) }
  }
}

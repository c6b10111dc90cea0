/*
 * Carries the block dev run event: a fixed name and a required blockId, which toMap returns as a
 * one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockDevRunBeaconEvent(
    val blockId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "block.dev.run"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "blockId" to blockId,
        )
    }
}

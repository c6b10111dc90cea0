/*
 * Carries the edit-block dialog open event; both nullable values are optional, so toMap drops
 * whichever one is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockDevEditBlockDialogOpenBeaconEvent(
    val blockId: String?,
    val runContext: String?,
) : BeaconEventProperties {
    /**
     * These names must equal the toMap keys; an unlisted key would keep its null entry.
     */
    override val optionalFields = listOf("blockId", "runContext")
    override val canonicalEventName = "block.dev.editBlockDialog.open"

    override fun toMap(): Map<String, Any?> {
        // Optional fields without a value are left out
        return mapOf(
            "blockId" to blockId,
            "runContext" to runContext,
        ).filter { (key, value) -> value != null || !optionalFields.contains(key) }
    }
}

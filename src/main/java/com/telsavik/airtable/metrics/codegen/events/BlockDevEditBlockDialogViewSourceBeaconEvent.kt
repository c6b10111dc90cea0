/*
 * Carries the edit-block dialog view-source event: a fixed canonical name and one required example
 * id, which toMap returns as a one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockDevEditBlockDialogViewSourceBeaconEvent(
    val blockExampleId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "block.dev.editBlockDialog.viewSource"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "blockExampleId" to blockExampleId,
        )
    }
}

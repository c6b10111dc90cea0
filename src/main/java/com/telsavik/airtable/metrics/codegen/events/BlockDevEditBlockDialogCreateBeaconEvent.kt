/*
 * Carries the edit-block dialog create event: a fixed canonical name and two required strings,
 * which toMap returns under keys matching their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockDevEditBlockDialogCreateBeaconEvent(
    val blockExampleId: String,
    val blockExampleUrl: String,
) : BeaconEventProperties {
    override val canonicalEventName = "block.dev.editBlockDialog.create"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "blockExampleId" to blockExampleId,
            "blockExampleUrl" to blockExampleUrl,
        )
    }
}

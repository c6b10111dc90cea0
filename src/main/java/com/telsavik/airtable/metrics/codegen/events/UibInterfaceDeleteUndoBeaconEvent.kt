package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Carries only the interface id, and toMap has no filter, so the single pageBundleId key is always
 * present.
 */
data class UibInterfaceDeleteUndoBeaconEvent(
    // pageBundleId: the id of the interface whose deletion was undone
    val pageBundleId: String,
)  :  BeaconEventProperties{
    override fun toMap(): Map<String, Any?> = mapOf(
            "pageBundleId" to pageBundleId
        )


    override val canonicalEventName = "uib.interface.delete.undo"

}

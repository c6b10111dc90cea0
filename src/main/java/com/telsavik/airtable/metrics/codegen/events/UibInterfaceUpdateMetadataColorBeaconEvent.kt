/*
 * Describes a beacon event under a fixed canonical name whose only property is the page bundle id,
 * returned by toMap as a one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibInterfaceUpdateMetadataColorBeaconEvent(
    val pageBundleId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "uib.interface.updateMetadata.color"
    override fun toMap(): Map<String, Any> = mapOf(
        "pageBundleId" to pageBundleId,
    )
}

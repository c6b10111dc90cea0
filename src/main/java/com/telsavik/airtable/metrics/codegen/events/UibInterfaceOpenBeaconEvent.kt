/*
 * Describes the interface-open beacon event; toMap always includes origin, since no field is
 * optional and nothing is filtered out.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibInterfaceOpenBeaconEvent(
    // origin: where the event was fired from
    val origin: String,
)  :  BeaconEventProperties{
    override fun toMap(): Map<String, Any?> = mapOf(
            "origin" to origin
        )


    override val canonicalEventName = "uib.interface.open"

}

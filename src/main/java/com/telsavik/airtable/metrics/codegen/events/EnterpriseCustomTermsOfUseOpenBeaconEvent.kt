/*
 * Describes the enterprise.customTermsOfUse.open beacon event, whose single property is the origin
 * string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseCustomTermsOfUseOpenBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "enterprise.customTermsOfUse.open"

    /**
     * Gives a one-entry map, for example origin "x" becomes {origin=x}.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "origin" to origin,
        )
}

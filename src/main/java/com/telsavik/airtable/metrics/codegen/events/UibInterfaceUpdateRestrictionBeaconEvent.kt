/*
 * Describes a beacon event with five required string properties for a restriction update; toMap
 * copies each into a map keyed by its property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibInterfaceUpdateRestrictionBeaconEvent(
    val pageBundleId: String,
    val applicationId: String,
    val originatingUserId: String,
    val restrictionType: String,
    val restrictionValue: String,
) : BeaconEventProperties {
    override val canonicalEventName = "uib.interface.updateRestriction"
    /**
     * No field here can be null and no filter runs, so the map always holds exactly these five
     * keys.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "pageBundleId" to pageBundleId,
        "applicationId" to applicationId,
        "originatingUserId" to originatingUserId,
        "restrictionType" to restrictionType,
        "restrictionValue" to restrictionValue,
    )
}

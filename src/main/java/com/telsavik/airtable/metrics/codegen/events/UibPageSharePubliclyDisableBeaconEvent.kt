/*
 * Carries a public-sharing disable event whose map holds only the origin string, under the key
 * "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibPageSharePubliclyDisableBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.page.sharePublicly.disable"

    override fun toMap(): Map<String, Any?> = mapOf(
        "origin" to origin,
    )
}

/*
 * Records that connected accounts were opened, sending the required origin string as its only map
 * entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ConnectedAccountsOpenBeaconEvent(
    val origin: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "connectedAccounts.open"

    override fun toMap() = mapOf(
        "origin" to origin,
        )
}

/*
 * Records the start of connecting an account, with its origin and an account type that may be
 * null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ConnectedAccountsConnectAccountStartBeaconEvent(
    val externalAccountTypeId: String?,
    val origin: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "connectedAccounts.connectAccount.start"

    // Optional fields without a value are left out of the map
    override fun toMap() = mapOf(
        "externalAccountTypeId" to externalAccountTypeId,
        "origin" to origin,
        ).filterNot { it.value == null && optionalFields.contains(it.key) }
    /**
     * Names must match toMap's keys; for example, a null type with origin "x" yields only
     * {origin=x}.
     */
    override val optionalFields: List<String> = listOf(
        "externalAccountTypeId",
        )
}

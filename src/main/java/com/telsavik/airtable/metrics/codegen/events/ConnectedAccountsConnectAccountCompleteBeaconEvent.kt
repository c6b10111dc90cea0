/*
 * Records the end of connecting an account, pairing the account type identifier with a Boolean
 * success flag that the map keeps unconverted.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ConnectedAccountsConnectAccountCompleteBeaconEvent(
    val externalAccountTypeId: String,
    val wasSuccessful: Boolean,
): BeaconEventProperties {
    override val canonicalEventName: String = "connectedAccounts.connectAccount.complete"

    override fun toMap() = mapOf(
        "externalAccountTypeId" to externalAccountTypeId,
        "wasSuccessful" to wasSuccessful,
        )
}

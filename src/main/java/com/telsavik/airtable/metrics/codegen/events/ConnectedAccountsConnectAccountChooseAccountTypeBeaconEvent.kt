/*
 * Records which external account type was chosen while connecting an account, sending that single
 * identifier under the key externalAccountTypeId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ConnectedAccountsConnectAccountChooseAccountTypeBeaconEvent(
    val externalAccountTypeId: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "connectedAccounts.connectAccount.chooseAccountType"

    override fun toMap() = mapOf(
        "externalAccountTypeId" to externalAccountTypeId,
        )
}

/*
 * Describes the enterprise.gridNodeConnection.connect beacon event for one enterprise account and
 * its root account.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseGridNodeConnectionConnectBeaconEvent(
    val enterpriseAccountId: String,
    val rootEnterpriseAccountId: String,
) : BeaconEventProperties {
    /**
     * Declared in the body, so the data class's equals and hashCode compare only the two account
     * ids.
     */
    override val canonicalEventName: String = "enterprise.gridNodeConnection.connect"

    /**
     * Keys keep the property names, in the order they are declared.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "enterpriseAccountId" to enterpriseAccountId,
            "rootEnterpriseAccountId" to rootEnterpriseAccountId,
        )
}

/*
 * Describes the enterprise.gridNodeConnection.disconnect beacon event; it has the same two
 * account-id properties as the connect event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseGridNodeConnectionDisconnectBeaconEvent(
    val enterpriseAccountId: String,
    val rootEnterpriseAccountId: String,
) : BeaconEventProperties {
    /**
     * Being outside the primary constructor, this name is left out of the generated equals,
     * hashCode and toString.
     */
    override val canonicalEventName: String = "enterprise.gridNodeConnection.disconnect"

    override fun toMap(): Map<String, Any> =
        mapOf(
            "enterpriseAccountId" to enterpriseAccountId,
            "rootEnterpriseAccountId" to rootEnterpriseAccountId,
        )
}

/*
 * Describes the enterprise.gridNodeConnection.update beacon event, carrying an enterprise account
 * id and its root account id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseGridNodeConnectionUpdateBeaconEvent(
    val enterpriseAccountId: String,
    val rootEnterpriseAccountId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "enterprise.gridNodeConnection.update"

    /**
     * Both ids go into the map as given, so an empty string stays empty.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "enterpriseAccountId" to enterpriseAccountId,
            "rootEnterpriseAccountId" to rootEnterpriseAccountId,
        )
}

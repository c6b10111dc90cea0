/*
 * Records an action on a user's enterprise privilege as four string properties under a fixed event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when an action is taken on a user's enterprise privilege.
 */
data class EnterpriseUserPrivilegeBeaconEvent(
    val enterpriseAccountId: String,
    val affectedUserId: String,
    val action: String,
    val privilege: String,
) : BeaconEventProperties {
    override val canonicalEventName = "enterprise.user.privilege"

    /**
     * With no nullable fields, the map always carries all four keys, each holding its constructor
     * value.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "enterpriseAccountId" to enterpriseAccountId,
        "affectedUserId" to affectedUserId,
        "action" to action,
        "privilege" to privilege,
    )
}

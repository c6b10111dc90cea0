/*
 * Describes the creation of a block installation: the user, workspace, application and
 * installation ids, and whether the user is the owner. toMap copies all five properties under keys
 * matching their names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationCreatedBeaconEvent(
    val userId: String,
    val workspaceId: String,
    val isOwner: Boolean,
    val applicationId: String,
    val blockInstallationId: String
): BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.created"
    override fun toMap() = mapOf(
        "userId" to userId,
        "workspaceId" to workspaceId,
        "isOwner" to isOwner,
        "applicationId" to applicationId,
        "blockInstallationId" to blockInstallationId
    )
}

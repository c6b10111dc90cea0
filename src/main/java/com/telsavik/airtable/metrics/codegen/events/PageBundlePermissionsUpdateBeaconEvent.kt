/*
 * Carries a Page Bundle permission change as a beacon event. Only permissionLevel is required; the
 * four nullable properties are named in optionalFields so toMap can drop them when unset.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event emitted when Page Bundle permissions are updated.
 */
data class PageBundlePermissionsUpdateBeaconEvent(
    val formerPermissionLevel: String?,
    val permissionLevel: String,
    val collaboratorUserId: String?,
    val collaboratorInviteId: String?,
    val groupId: String?
) : BeaconEventProperties {
    /**
     * Names here must match the toMap keys exactly, because a misspelled name would let a null
     * value through instead of dropping it.
     */
    override val optionalFields = listOf(
        "formerPermissionLevel",
        "collaboratorUserId",
        "collaboratorInviteId",
        "groupId",
    )

    override val canonicalEventName: String = "pageBundle.permissions.update"

    /**
     * For example, granting a level to a user with no prior level, invite or group yields only
     * permissionLevel and collaboratorUserId.
     */
    override fun toMap(): Map<String, Any?> {
        val fields = mapOf(
            "formerPermissionLevel" to formerPermissionLevel,
            "permissionLevel" to permissionLevel,
            "collaboratorUserId" to collaboratorUserId,
            "collaboratorInviteId" to collaboratorInviteId,
            "groupId" to groupId,
        )
        // Optional fields without a value are left out.
        return fields.filter { (key, value) -> value != null || key !in optionalFields }
    }
}

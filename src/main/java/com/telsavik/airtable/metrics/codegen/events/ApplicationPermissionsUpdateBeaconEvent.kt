/*
 * Describes a permission-level change as a beacon event named "application.permissions.update".
 * toMap puts all five fields into a map, then removes each entry that is null and whose key is
 * listed in optionalFields, so the non-null permissionLevel always stays.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for application.permissions.update
 *
 * Auto-generated
 */
data class ApplicationPermissionsUpdateBeaconEvent(
    val formerPermissionLevel: String?,
    val permissionLevel: String,
    val collaboratorUserId: String?,
    val collaboratorInviteId: String?,
    val groupId: String?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.permissions.update"

    override val optionalFields: List<String> = listOf(
        "formerPermissionLevel",
        "collaboratorUserId",
        "collaboratorInviteId",
        "groupId",
    )

    /**
     * For example, with only permissionLevel "edit" and groupId "g1" set, the result holds just
     * those two keys, because the other three are null and optional.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "formerPermissionLevel" to formerPermissionLevel,
        "permissionLevel" to permissionLevel,
        "collaboratorUserId" to collaboratorUserId,
        "collaboratorInviteId" to collaboratorInviteId,
        "groupId" to groupId,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}

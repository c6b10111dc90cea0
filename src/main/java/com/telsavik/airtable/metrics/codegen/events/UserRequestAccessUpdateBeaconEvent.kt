/*
 * Holds the properties of a user.requestAccess.update event and turns them into a name-to-value
 * map through toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UserRequestAccessUpdateBeaconEvent(
    val accessRequestId: String,
        
    val formerPermissionLevel: String?,
        
    val permissionLevel: String?
) : BeaconEventProperties {
    override val optionalFields = listOf("formerPermissionLevel", "permissionLevel")

    override val canonicalEventName = "user.requestAccess.update"

    override fun toMap(): Map<String, Any?> {
        // All three entries are built first, and a key is then removed only when its value is null
        // and it is listed in optionalFields. For example, a null permissionLevel leaves just
        // accessRequestId and formerPermissionLevel.
        return mapOf(
            "accessRequestId" to accessRequestId,
            "formerPermissionLevel" to formerPermissionLevel,
            "permissionLevel" to permissionLevel
        )
        .filter { (key, value) -> value != null || key !in optionalFields }  // drop optional fields that are null
    }
}

/*
 * Describes a homescreen star action as a beacon event. The constructor takes one required origin
 * and three nullable ids, and toMap builds the property map, dropping any id that is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenConfigureStarBeaconEvent(
    val origin: String,
    val workspaceId: String?,
    val applicationId: String?,
    val pageBundleId: String?
) : BeaconEventProperties {

    override val optionalFields: List<String> = listOf(
        "workspaceId",
        "applicationId",
        "pageBundleId"
    )

    override val canonicalEventName: String = "homescreen.configure.star"

    override fun toMap(): Map<String, Any?> {
        // Filter out null optional fields
        val allFields = mapOf(
            "origin" to origin,
            "workspaceId" to workspaceId,
            "applicationId" to applicationId,
            "pageBundleId" to pageBundleId
        )
        
        // For example, origin set, workspaceId null and both other ids set gives three entries.
        // Origin is not in optionalFields, so it is always kept.
        return allFields.filter { (key, value) ->
            // Include non-optional fields always
            // Include optional fields only if they have values
            !optionalFields.contains(key) || value != null
        }
    }
}

/*
 * Captures a click on the create button while creating a personal access token, mapping the two
 * required fields on every call and the two nullable ones only when they hold a value.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PersonalAccessTokenCreateCreateButtonClickBeaconEvent(
    val originatingCallerContext: String,
    val hasSelectedAllResourcesItem: Boolean,
    val enterpriseAccountId: String?,
    val resourceAccessMode: String?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "personalAccessToken.create.createButton.click"
    override fun toMap(): Map<String, Any?> = buildMap {
        put("originatingCallerContext", originatingCallerContext)
        put("hasSelectedAllResourcesItem", hasSelectedAllResourcesItem)
        // Optional fields are left out of the map when null
        if (enterpriseAccountId != null || "enterpriseAccountId" !in optionalFields) put("enterpriseAccountId", enterpriseAccountId)
        if (resourceAccessMode != null || "resourceAccessMode" !in optionalFields) put("resourceAccessMode", resourceAccessMode)
    }
    /**
     * Removing a name here would make a null value for that field appear in the map as a key
     * mapped to null.
     */
    override val optionalFields: List<String> = listOf("enterpriseAccountId", "resourceAccessMode")
}

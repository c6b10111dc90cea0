/*
 * Describes a view creation as a beacon event with four non-null fields and seven nullable ones.
 * optionalFields names the nullable ones, and toMap checks that list to decide which null entries
 * to drop before the map is sent on.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewCreateBeaconEvent(
    val userId: String,
    val workspaceId: String,
    val isOwner: Boolean,
    val copyMode: String?,
    val viewId: String?,
    val viewType: String,
    val permissionLevel: String?,
    val origin: String?,
    val guidedOnboardingTemplateId: String?,
    val isLockedView: Boolean?,
    val isPersonalView: Boolean?
) : BeaconEventProperties {
    /**
     * Each name must equal a toMap key exactly, because the filter keeps a pair when its value is
     * non-null or its key is missing from this list. So copyMode = null is dropped, while isOwner
     * = false stays, since it is required.
     */
    override val optionalFields: List<String> = listOf(
        "copyMode", "viewId", "permissionLevel", "origin",
        "guidedOnboardingTemplateId", "isLockedView", "isPersonalView"
    )
    override val canonicalEventName: String = "view.create"
    
    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "userId" to userId,
        "workspaceId" to workspaceId,
        "isOwner" to isOwner,
        "copyMode" to copyMode,
        "viewId" to viewId,
        "viewType" to viewType,
        "permissionLevel" to permissionLevel,
        "origin" to origin,
        "guidedOnboardingTemplateId" to guidedOnboardingTemplateId,
        "isLockedView" to isLockedView,
        "isPersonalView" to isPersonalView
    ).filter { (key, value) -> value != null || key !in optionalFields }
}

/*
 * Maps an owner's restricted share upgrade popover click, an optional ref plus two ids, under a
 * fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Client fired event when the owner clicks in the restricted share upgrade popover
 */
public data class ViewSharePopoverRestrictedShareUpgradeOwnerClickBeaconEvent(
    val ref: String?,
    val applicationId: String,
    val workspaceId: String,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf(
        "ref"
    )

    override val canonicalEventName: String = "view.share.popover.restrictedShareUpgrade.owner.click"

    /**
     * When ref is null the filter drops its key, leaving only the two ids; otherwise all three
     * appear.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "ref" to ref,
        "applicationId" to applicationId,
        "workspaceId" to workspaceId,
    ).filter { (key, value) -> value != null || !optionalFields.contains(key) }
}

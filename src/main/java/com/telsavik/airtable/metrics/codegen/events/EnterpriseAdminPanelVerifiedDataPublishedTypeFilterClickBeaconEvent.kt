package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when an admin changes the published type filter on the Verified Data page.
 */
public data class EnterpriseAdminPanelVerifiedDataPublishedTypeFilterClickBeaconEvent(
    val enterpriseAccountId: String,
    val selectedFilterOption: String,
) : BeaconEventProperties {
    /**
     * The dotted name identifies this event to the receiving side, so renaming it splits its
     * history.
     */
    override val canonicalEventName: String = "enterprise.adminPanel.verifiedData.publishedTypeFilter.click"

    /**
     * Both values are non-null strings, so the map always holds exactly two entries.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "enterpriseAccountId" to enterpriseAccountId,
        "selectedFilterOption" to selectedFilterOption,
    )
}

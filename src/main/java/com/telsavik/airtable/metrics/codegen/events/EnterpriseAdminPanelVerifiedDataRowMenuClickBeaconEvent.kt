package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when an admin opens the row menu of a Verified Data entry.
 */
public data class EnterpriseAdminPanelVerifiedDataRowMenuClickBeaconEvent(
    val enterpriseAccountId: String,
    val publishedDatasetId: String,
    val applicationId: String?,
    val shareId: String?,
) : BeaconEventProperties {
    /**
     * These names must equal the toMap keys; a null applicationId and shareId leaves a two-entry
     * map.
     */
    override val optionalFields: List<String> = listOf(
        "applicationId",
        "shareId",
    )

    /**
     * Only the final segment separates this name from the row menu item event.
     */
    override val canonicalEventName: String = "enterprise.adminPanel.verifiedData.rowMenu.click"

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "enterpriseAccountId" to enterpriseAccountId,
        "publishedDatasetId" to publishedDatasetId,
        "applicationId" to applicationId,
        "shareId" to shareId,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}

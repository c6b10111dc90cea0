package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when an admin selects an action from the row menu of a Verified Data entry.
 */
public data class EnterpriseAdminPanelVerifiedDataRowMenuItemClickBeaconEvent(
    val enterpriseAccountId: String,
    val publishedDatasetId: String,
    val applicationId: String?,
    val shareId: String?,
    val action: String,
) : BeaconEventProperties {
    /**
     * Only these keys are dropped when null; action is required and always sent.
     */
    override val optionalFields: List<String> = listOf(
        "applicationId",
        "shareId",
    )

    /**
     * The extra item segment keeps this name distinct from the plain row menu click.
     */
    override val canonicalEventName: String = "enterprise.adminPanel.verifiedData.rowMenu.item.click"

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "enterpriseAccountId" to enterpriseAccountId,
        "publishedDatasetId" to publishedDatasetId,
        "applicationId" to applicationId,
        "shareId" to shareId,
        "action" to action,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}

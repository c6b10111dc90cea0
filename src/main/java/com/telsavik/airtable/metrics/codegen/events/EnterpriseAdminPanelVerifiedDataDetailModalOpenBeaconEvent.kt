package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when the detail modal for a Verified Data entry is opened in the enterprise admin panel.
 */
public data class EnterpriseAdminPanelVerifiedDataDetailModalOpenBeaconEvent(
    val enterpriseAccountId: String,
    val publishedDatasetId: String,
    val applicationId: String?,
    val shareId: String?,
) : BeaconEventProperties {
    /**
     * Only keys listed here are dropped from the map when null, so each entry must match its key
     * in toMap exactly; a typo would leave a null value in the payload.
     */
    override val optionalFields: List<String> = listOf(
        "applicationId",
        "shareId",
    )

    /**
     * The dotted name identifies this event to the receiving side, so changing it splits the
     * event's history.
     */
    override val canonicalEventName: String = "enterprise.adminPanel.verifiedData.detailModal.open"

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "enterpriseAccountId" to enterpriseAccountId,
        "publishedDatasetId" to publishedDatasetId,
        "applicationId" to applicationId,
        "shareId" to shareId,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}

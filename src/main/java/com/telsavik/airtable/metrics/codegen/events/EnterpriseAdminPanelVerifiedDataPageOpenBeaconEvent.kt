package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when the Verified Data page is opened in the enterprise admin panel.
 */
public data class EnterpriseAdminPanelVerifiedDataPageOpenBeaconEvent(
    val enterpriseAccountId: String,
) : BeaconEventProperties {
    /**
     * No optional fields are listed here, so every key in toMap is always sent.
     */
    override val canonicalEventName: String = "enterprise.adminPanel.verifiedData.page.open"

    /**
     * The single required id is always present, giving a one-entry map.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "enterpriseAccountId" to enterpriseAccountId,
    )
}

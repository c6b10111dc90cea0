/*
 * Pairs a single enterprise account id with a fixed canonical event name. toMap returns the id as
 * a one-entry map keyed by its property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseAdminPanelSettingsSyncedViewRestrictionViewNonRestrictedShareLinksClickBeaconEvent(
    val enterpriseAccountId: String,
): BeaconEventProperties {

    override val canonicalEventName: String = "enterprise.adminPanel.settings.syncedViewRestriction.viewNonRestrictedShareLinks.click"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "enterpriseAccountId" to enterpriseAccountId
        )
    }
}

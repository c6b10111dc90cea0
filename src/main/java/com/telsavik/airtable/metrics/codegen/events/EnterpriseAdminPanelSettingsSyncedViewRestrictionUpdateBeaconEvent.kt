/*
 * Holds an enterprise account id and a restriction type under a fixed canonical event name, and
 * returns both through toMap as a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseAdminPanelSettingsSyncedViewRestrictionUpdateBeaconEvent(
    val enterpriseAccountId: String,
    val restrictionType: String,
): BeaconEventProperties {

    override val canonicalEventName: String = "enterprise.adminPanel.settings.syncedViewRestriction.update"

    /**
     * Both values are non-null strings, so the map holds exactly these two entries.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "enterpriseAccountId" to enterpriseAccountId,
            "restrictionType" to restrictionType
        )
    }
}

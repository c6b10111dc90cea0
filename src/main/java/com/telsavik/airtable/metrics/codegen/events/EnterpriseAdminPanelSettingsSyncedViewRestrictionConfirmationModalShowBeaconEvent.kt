/*
 * Carries one event holding an old and a new restriction type string, with a fixed canonical name
 * and a map keyed by the parameter names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseAdminPanelSettingsSyncedViewRestrictionConfirmationModalShowBeaconEvent(
    val enterpriseAccountId: String,
    val oldRestrictionType: String,
    val newRestrictionType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "enterprise.adminPanel.settings.syncedViewRestriction.confirmationModal.show"
    /**
     * Both types are stored as given, and equal old and new values are not rejected.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "enterpriseAccountId" to enterpriseAccountId,
        "oldRestrictionType" to oldRestrictionType,
        "newRestrictionType" to newRestrictionType,
    )
}

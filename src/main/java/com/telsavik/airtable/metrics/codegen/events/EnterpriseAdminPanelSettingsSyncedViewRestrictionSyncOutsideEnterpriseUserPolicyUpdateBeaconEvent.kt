/*
 * Carries one event with an account id and a user policy string, giving a fixed canonical name and
 * a map keyed by the constructor parameter names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseAdminPanelSettingsSyncedViewRestrictionSyncOutsideEnterpriseUserPolicyUpdateBeaconEvent(
    val enterpriseAccountId: String,
    val userPolicy: String,
) : BeaconEventProperties {
    override val canonicalEventName = "enterprise.adminPanel.settings.syncedViewRestriction.syncOutsideEnterpriseUserPolicy.update"
    override fun toMap(): Map<String, Any?> = mapOf(
        "enterpriseAccountId" to enterpriseAccountId,
        "userPolicy" to userPolicy,
    )
}

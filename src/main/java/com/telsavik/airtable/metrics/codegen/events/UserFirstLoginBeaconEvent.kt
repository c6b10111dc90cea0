package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * user.firstLogin event.
 * Beacon event: Fired when a user logs in for the first time
 */
data class UserFirstLoginBeaconEvent(
    /** The workspace setup dialog flow */
    val workspaceSetupDialogFlow: String,
    /** Whether billing setup is enabled */
    val isBillingSetupEnabled: Boolean,
    /** Whether company questionnaire is enabled */
    val isCompanyQuestionnaireEnabled: Boolean,
    /** Whether templates are pre-installed */
    val areTemplatesPreInstalled: Boolean,
    /** What type of workspace setup query param is present, if any */
    val workspaceSetupQueryParam: String?,
    /** Whether the user belongs to a premium workspace */
    val doesUserBelongToPremiumWorkspace: Boolean,
    /** The page load mode */
    val pageLoadMode: String,
    /** The max non-trial billing plan grouping, if any */
    val maxNonTrialBillingPlanGrouping: String?
) : BeaconEventProperties {

    /**
     * Names here must match map keys exactly, or the filter below keeps their null values.
     */
    override val optionalFields: List<String> =
        listOf("workspaceSetupQueryParam", "maxNonTrialBillingPlanGrouping")

    override val canonicalEventName: String = "user.firstLogin"

    /**
     * The map can hold nulls; only the keys listed in optionalFields are dropped when null.
     */
    override fun toMap(): Map<String, Any?> {
        // If both optional values are null, six keys remain; a non-null value keeps its key.
        val map = mapOf(
            "workspaceSetupDialogFlow" to workspaceSetupDialogFlow,
            "isBillingSetupEnabled" to isBillingSetupEnabled,
            "isCompanyQuestionnaireEnabled" to isCompanyQuestionnaireEnabled,
            "areTemplatesPreInstalled" to areTemplatesPreInstalled,
            "workspaceSetupQueryParam" to workspaceSetupQueryParam,
            "doesUserBelongToPremiumWorkspace" to doesUserBelongToPremiumWorkspace,
            "pageLoadMode" to pageLoadMode,
            "maxNonTrialBillingPlanGrouping" to maxNonTrialBillingPlanGrouping
        )
        // Null values of optional fields are left out
        return map.filter { !(it.value == null && it.key in optionalFields) }
    }
}

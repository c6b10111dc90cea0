/*
 * Carries the properties of the billing.overRecordLimits.formSubmissionDisabledUpsell.open event
 * as a data class, and toMap turns them into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingOverRecordLimitsFormSubmissionDisabledUpsellOpenBeaconEvent(
    public val applicationId: String,
    public val currentBillingPlanId: String,
    public val currentBillingPlanGrouping: String,
    public val isLoggedIn: Boolean?,
    public val userId: String?,
) : BeaconEventProperties {
    /**
     * Lists the two nullable fields whose keys toMap may drop, since a null in one of them is the
     * only case that removes a key.
     */
    override val optionalFields: List<String>
        get() = listOf("isLoggedIn", "userId")

    override val canonicalEventName: String
        get() = "billing.overRecordLimits.formSubmissionDisabledUpsell.open"

    /**
     * Example: with isLoggedIn = null and userId = "u1", the isLoggedIn key is left out and four
     * entries remain, while the three required String fields are non-null and always stay.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "applicationId" to applicationId,
        "currentBillingPlanId" to currentBillingPlanId,
        "currentBillingPlanGrouping" to currentBillingPlanGrouping,
        "isLoggedIn" to isLoggedIn,
        "userId" to userId
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}

/*
 * Holds eighteen nullable form values and a fixed dotted event name. toMap turns the values into a
 * map keyed by the property names, and it checks optionalFields to decide which null entries to
 * drop.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentHighTouchContactSalesUpdateSuccessBeaconEvent(
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val companyName: String?,
    val jobTitle: String?,
    val comments: String?,
    val companySize: String?,
    val teamFunction: String?,
    val ref: String?,
    val countrySelect: String?,
    val gdprDisclaimer: Boolean?,
    val isEuLocation: Boolean?,
    val didOptInToMarketingForEu: Boolean?,
    val recordId: String?,
    val formPhase: String?,
    val openedSupport: Boolean?
) : BeaconEventProperties {
    /**
     * This lists every property, so toMap drops any of them whose value is null. Because it is
     * declared in the body, it takes no part in equals, hashCode or copy.
     */
    override val optionalFields: List<String> = listOf(
    "fullName", "firstName", "lastName", "email", "phone", "companyName", "jobTitle", "comments", "companySize", "teamFunction", "ref", "countrySelect", "gdprDisclaimer", "isEuLocation", "didOptInToMarketingForEu", "recordId", "formPhase", "openedSupport"
)
    override val canonicalEventName: String = "growth.experiment.highTouch.contactSales.update.success"

    /**
     * An entry is dropped only when its value is null and its key is listed above. For example,
     * email = null and phone = "5" gives a map that has "phone" but no "email", and the remaining
     * keys keep this order.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "fullName" to fullName,
        "firstName" to firstName,
        "lastName" to lastName,
        "email" to email,
        "phone" to phone,
        "companyName" to companyName,
        "jobTitle" to jobTitle,
        "comments" to comments,
        "companySize" to companySize,
        "teamFunction" to teamFunction,
        "ref" to ref,
        "countrySelect" to countrySelect,
        "gdprDisclaimer" to gdprDisclaimer,
        "isEuLocation" to isEuLocation,
        "didOptInToMarketingForEu" to didOptInToMarketingForEu,
        "recordId" to recordId,
        "formPhase" to formPhase,
        "openedSupport" to openedSupport
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}

/*
 * Records a self-serve enterprise credit card form submit with an account, an error flag and error
 * details that toMap drops when they are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingSelfServeEnterpriseCreditCardInputFormSubmitBeaconEvent(
    val enterpriseAccountId: String,
    val hasError: Boolean,
    val errorCode: String?,
    val errorMessage: String?,
) : BeaconEventProperties {
    override val canonicalEventName = "growth.pricing.selfServeEnterpriseCreditCardInputForm.submit"

    /**
     * These must match the map keys in toMap exactly, or a null value is kept.
     */
    override val optionalFields: List<String> = listOf(
        "errorCode",
        "errorMessage",
    )

    override fun toMap(): Map<String, Any?> {
        // For example, hasError=false with both error fields null yields only enterpriseAccountId
        // and hasError, since hasError is never null.
        val result = mapOf(
            "enterpriseAccountId" to enterpriseAccountId,
            "hasError" to hasError,
            "errorCode" to errorCode,
            "errorMessage" to errorMessage,
        )
        // Optional fields are left out when they have no value.
        return result.filter { (key, value) -> value != null || key !in optionalFields }
    }
}

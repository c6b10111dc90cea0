/*
 * Holds the credit card form submit event: toMap builds a map of all seven values, then drops the
 * nullable ones that are null, using optionalFields to decide which keys may go.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingCreditCardInputFormSubmitBeaconEvent(
    val workspaceId: String,
    val hasError: Boolean,
    val errorCode: String?,
    val errorMessage: String?,
    val isInUpdatePaymentDialog: Boolean,
    val numUnpaidOrOverdueInvoices: Long?,
    val totalUnpaidBalanceInCents: Long?,
) : BeaconEventProperties {
    /**
     * Each name must match a key written in toMap exactly, or a null value under that key stays in
     * the map.
     */
    override val optionalFields: List<String> = listOf(
        "errorCode",
        "errorMessage",
        "numUnpaidOrOverdueInvoices",
        "totalUnpaidBalanceInCents",
    )

    /**
     * With errorCode and errorMessage null but both counts set, five of the seven entries remain.
     */
    override fun toMap(): Map<String, Any?> {
        val map: Map<String, Any?> = mapOf(
            "workspaceId" to workspaceId,
            "hasError" to hasError,
            "errorCode" to errorCode,
            "errorMessage" to errorMessage,
            "isInUpdatePaymentDialog" to isInUpdatePaymentDialog,
            "numUnpaidOrOverdueInvoices" to numUnpaidOrOverdueInvoices,
            "totalUnpaidBalanceInCents" to totalUnpaidBalanceInCents,
        )
        // Optional fields without a value are left out.
        return map.filterNot { (key, value) -> value == null && key in optionalFields }
    }

    override val canonicalEventName = "growth.pricing.creditCardInputForm.submit"
}

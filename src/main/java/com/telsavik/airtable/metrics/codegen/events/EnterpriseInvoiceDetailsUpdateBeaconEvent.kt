/*
 * Describes the enterprise.invoice.details.update beacon event, linking an enterprise account id
 * with a stripeCustomerId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseInvoiceDetailsUpdateBeaconEvent(
    val enterpriseAccountId: String,
    val stripeCustomerId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "enterprise.invoice.details.update"

    /**
     * Builds a two-entry map whose keys match the constructor parameter names, in declaration
     * order.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "enterpriseAccountId" to enterpriseAccountId,
            "stripeCustomerId" to stripeCustomerId,
        )
}

/*
 * Packages an enterprise payment method update as three string properties under a fixed canonical
 * event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when an enterprise payment method is updated.
 */
data class EnterprisePaymentMethodUpdateBeaconEvent(
    val stripeCustomerId: String,
    val stripePaymentMethodId: String,
    val source: String,
) : BeaconEventProperties {
    override val canonicalEventName = "enterprise.paymentMethod.update"

    /**
     * Fields are non-null, so the map always has these three keys and nothing is filtered out.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "stripeCustomerId" to stripeCustomerId,
        "stripePaymentMethodId" to stripePaymentMethodId,
        "source" to source,
    )
}

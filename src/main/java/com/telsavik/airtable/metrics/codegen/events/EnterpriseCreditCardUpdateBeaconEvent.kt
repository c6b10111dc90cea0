/*
 * Describes the enterprise.creditCard.update beacon event, carrying stripeCustomerId and source as
 * its two string properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseCreditCardUpdateBeaconEvent(
    val stripeCustomerId: String,
    val source: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "enterprise.creditCard.update"

    /**
     * Map keys repeat the property names exactly, and values pass through unchanged.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "stripeCustomerId" to stripeCustomerId,
            "source" to source,
        )
}

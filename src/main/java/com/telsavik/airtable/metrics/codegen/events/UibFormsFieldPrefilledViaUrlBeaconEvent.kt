/*
 * Models prefilling a field through URL parameters, where the event carries the column type under
 * a fixed dotted name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Prefill field based on URL params
 */
data class UibFormsFieldPrefilledViaUrlBeaconEvent(
    val columnType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "uib.forms.field.prefilledViaUrl"
    /**
     * The map has the same one-key shape as the hidden-via-URL event.
     */
    override fun toMap() = mapOf(
        "columnType" to columnType,
    )
}

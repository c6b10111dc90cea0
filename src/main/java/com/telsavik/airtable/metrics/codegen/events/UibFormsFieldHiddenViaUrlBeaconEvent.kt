/*
 * Models hiding a field through URL parameters, where only the column type travels with the fixed
 * event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Hide field based on URL params
 */
data class UibFormsFieldHiddenViaUrlBeaconEvent(
    val columnType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "uib.forms.field.hiddenViaUrl"
    /**
     * This is a single-entry map keyed by the property name.
     */
    override fun toMap() = mapOf(
        "columnType" to columnType,
    )
}

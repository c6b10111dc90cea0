/*
 * Models enabling or disabling a validation rule with a fixed dotted event name and a three-entry
 * map of the new state, rule type and column type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Toggle validation rule enabled or disabled in builder
 */
data class UibFormsDataValidationBuilderToggleBeaconEvent(
    val isEnabled: Boolean,
    val type: String,
    val columnType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "uib.forms.dataValidation.builder.toggle"
    /**
     * Renaming a key here changes the key that any caller of toMap reads.
     */
    override fun toMap() = mapOf(
        "isEnabled" to isEnabled,
        "type" to type,
        "columnType" to columnType,
    )
}

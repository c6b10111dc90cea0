/*
 * Models a conditional-field toggle as a beacon event, made of a fixed event name and a map built
 * from its two constructor values.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Hide/show field based on condition
 */
data class UibFormsConditionalFieldToggleBeaconEvent(
    val isActive: Boolean,
    val columnType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "uib.forms.conditionalField.toggle"
    /**
     * The map keys repeat the property names exactly.
     */
    override fun toMap() = mapOf(
        "isActive" to isActive,
        "columnType" to columnType,
    )
}

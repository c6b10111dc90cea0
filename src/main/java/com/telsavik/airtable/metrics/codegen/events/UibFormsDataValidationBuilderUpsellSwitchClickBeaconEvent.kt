/*
 * Models a click on the builder's upsell switch, reporting rule type, column type and the isOwner
 * flag under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Click upsell switch in builder
 */
data class UibFormsDataValidationBuilderUpsellSwitchClickBeaconEvent(
    val type: String,
    val columnType: String,
    val isOwner: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "uib.forms.dataValidation.builder.upsellSwitch.click"
    /**
     * Boolean values go into the map as Boolean, not as strings.
     */
    override fun toMap() = mapOf(
        "type" to type,
        "columnType" to columnType,
        "isOwner" to isOwner,
    )
}

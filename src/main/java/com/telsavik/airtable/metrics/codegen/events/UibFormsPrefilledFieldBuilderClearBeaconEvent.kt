/*
 * Carries the column type of a cleared prefilled field under a fixed canonical beacon event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibFormsPrefilledFieldBuilderClearBeaconEvent(
    val columnType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "uib.forms.prefilledField.builder.clear"
    /**
     * The map always holds exactly one key, columnType.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "columnType" to columnType
    )
}

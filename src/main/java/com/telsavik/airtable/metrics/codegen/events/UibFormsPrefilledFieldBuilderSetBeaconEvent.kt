/*
 * Carries the column type of a prefilled field being set under a fixed canonical beacon event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibFormsPrefilledFieldBuilderSetBeaconEvent(
    val columnType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "uib.forms.prefilledField.builder.set"
    /**
     * Yields a single-key map holding columnType.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "columnType" to columnType
    )
}

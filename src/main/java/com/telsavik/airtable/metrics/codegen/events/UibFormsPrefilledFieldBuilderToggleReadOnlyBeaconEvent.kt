/*
 * Carries a column type and an isReadOnly flag under the toggleReadOnly beacon event name for
 * prefilled fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibFormsPrefilledFieldBuilderToggleReadOnlyBeaconEvent(
    val columnType: String,
    val isReadOnly: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "uib.forms.prefilledField.builder.toggleReadOnly"
    /**
     * isReadOnly stays a Boolean in the map rather than being turned into text.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "columnType" to columnType,
        "isReadOnly" to isReadOnly
    )
}

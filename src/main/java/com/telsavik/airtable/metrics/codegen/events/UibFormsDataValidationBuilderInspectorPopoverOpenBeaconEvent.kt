/*
 * Models opening an inspector popover in the validation builder, made of a fixed event name and a
 * map of the popover type and column type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Open popover in field inspector
 */
data class UibFormsDataValidationBuilderInspectorPopoverOpenBeaconEvent(
    val type: String,
    val columnType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "uib.forms.dataValidation.builder.inspectorPopover.open"
    /**
     * mapOf keeps insertion order, so type comes before columnType.
     */
    override fun toMap() = mapOf(
        "type" to type,
        "columnType" to columnType,
    )
}

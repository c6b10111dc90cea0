package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Logs one selection toggle on a selectable container visualization.
 */
data class UibCreatorContainerVisualizationSelectBeaconEvent(
    /**
     * visual variant of selectable container
     */
    val visualVariant: String,
    /**
     * whether selection is set up with multiselect
     */
    val isMultiselectEnabled: Boolean,
    /**
     * whether user toggled selection on or off
     */
    val isSelect: Boolean,
): BeaconEventProperties {
    override val canonicalEventName = "uib.creator.container.visualization.select"

    /**
     * isSelect is true when selection was turned on and false when turned off; both flags are sent
     * even when multiselect is disabled.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "visualVariant" to visualVariant,
            "isMultiselectEnabled" to isMultiselectEnabled,
            "isSelect" to isSelect,
        )
    }
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Represents an instance of the view.switcher.row.reorder event
 */
data class ViewSwitcherRowReorderBeaconEvent(
    /**
     * ID of the view being reordered
     */
    val viewId: String,
    /**
     * The source that opened the view switcher.
     */
    val origin: String,
    /**
     * Type of view being reordered
     */
    val viewType: String,
    /**
     * Whether the view being reordered is personal or collaborative
     */
    val viewMutability: String,
    /**
     * Permission level of the user for the view being reordered
     */
    val permissionLevel: String,
    /**
     * ID of the view section that the view was reordered to, if applicable
     */
    val targetViewSectionId: String?,
    /**
     * Whether the view was reordered to the "more views" section
     */
    val isTargetMoreViewSection: Boolean,
) : BeaconEventProperties {
    /**
     * Only names listed here may be dropped from the map when null, so adding a nullable field
     * without listing it sends an explicit null.
     */
    override val optionalFields: List<String> = listOf("targetViewSectionId")
    override val canonicalEventName: String = "view.switcher.row.reorder"
    /**
     * With targetViewSectionId null the map has six keys, and with it set there are seven;
     * isTargetMoreViewSection is always present.
     */
    override fun toMap(): Map<String, Any?> {
        // Optional fields without a value are left out of the map
        return mapOf(
            "viewId" to viewId,
            "origin" to origin,
            "viewType" to viewType,
            "viewMutability" to viewMutability,
            "permissionLevel" to permissionLevel,
            "targetViewSectionId" to targetViewSectionId,
            "isTargetMoreViewSection" to isTargetMoreViewSection,
        ).filterNot { it.value == null && it.key in optionalFields }
    }
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * View group dialog impression beacon props.
 *
 * Event Name: view.groupDialog.impression
 *
 * Properties:
 * - isUserSelectingFirstColumn: Whether the user is selecting their first column for the group configuration
 * - numberOfSuggestedOptions: Number of suggested options
 * - numberOfGroupLevels: Number of group levels
 *
 * Optional Fields:
 * - numberOfSuggestedOptions
 *
 */
data class ViewGroupDialogImpressionBeaconEvent(
    val isUserSelectingFirstColumn: Boolean,
    val numberOfSuggestedOptions: Long?,
    val numberOfGroupLevels: Long,
) : BeaconEventProperties {
    /**
     * Only keys listed here can be dropped from the payload when null; a name must match its key
     * in toMap exactly, or a null value is sent instead of being omitted.
     */
    override val optionalFields: List<String> = listOf("numberOfSuggestedOptions")

    /**
     * Must match the event name in the header comment, since it identifies this event.
     */
    override val canonicalEventName: String = "view.groupDialog.impression"

    override fun toMap(): Map<String, Any?> {
        // All keys are built first, then filtered, so a null numberOfSuggestedOptions is absent
        // from the map rather than present with a null value.
        val all = mapOf(
            "isUserSelectingFirstColumn" to isUserSelectingFirstColumn,
            "numberOfSuggestedOptions" to numberOfSuggestedOptions,
            "numberOfGroupLevels" to numberOfGroupLevels,
        )
        // Optional fields without a value are left out of the payload
        return all.filterNot { (k, v) -> v == null && optionalFields.contains(k) }
    }
}

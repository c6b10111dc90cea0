/*
 * Packages one filter change in an end-user control as a beacon event: seven constructor values
 * become a name-keyed map under a fixed event name, and three nullable values are marked optional.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event `uib.endUserControls.filterChange`.
 */
data class UibEndUserControlsFilterChangeBeaconEvent(
    val elementId: String,
    val visualizationElementType: String,
    val activeFilteringMode: String,
    val savedFilterSetType: String?,
    val savedFilterSetId: String?,
    val presetFilterColumnId: String?,
    val pageContext: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.endUserControls.filterChange"
    /**
     * The filter in toMap compares keys against these strings, so each one must match its put key
     * exactly or a null value would stay in the map.
     */
    override val optionalFields: List<String> = listOf("savedFilterSetType", "savedFilterSetId", "presetFilterColumnId")

    // Optional fields are left out when their value is null.
    override fun toMap(): Map<String, Any?> = buildMap {
        put("elementId", elementId)
        put("visualizationElementType", visualizationElementType)
        put("activeFilteringMode", activeFilteringMode)
        // With only savedFilterSetId null, the filtered map keeps the other six keys in the order
        // they were put.
        put("savedFilterSetType", savedFilterSetType)
        put("savedFilterSetId", savedFilterSetId)
        put("presetFilterColumnId", presetFilterColumnId)
        put("pageContext", pageContext)
    }.filter { (key, value) -> value != null || key !in optionalFields }
}

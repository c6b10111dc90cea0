/*
 * Packages the result of loading a search query in an end-user control as a beacon event: nine
 * constructor values become a name-keyed map under a fixed event name, and four nullable values
 * are marked optional.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event `uib.endUserControls.search.loadQueryWithResults`.
 */
data class UibEndUserControlsSearchLoadQueryWithResultsBeaconEvent(
    val elementId: String,
    val visualizationElementType: String,
    val areResultsFromServer: Boolean,
    /** Whether the search query errored. */
    val didError: Boolean,
    val errorCode: String?,
    val sourceQueryRowIdCount: Long?,
    val matchingRowIdCount: Long?,
    val durationMs: Long?,
    val pageContext: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.endUserControls.search.loadQueryWithResults"
    /**
     * The filter in toMap matches these strings against its keys, so renaming a key there means
     * renaming it here too.
     */
    override val optionalFields: List<String> = listOf("errorCode", "sourceQueryRowIdCount", "matchingRowIdCount", "durationMs")

    // Optional fields are left out when their value is null.
    override fun toMap(): Map<String, Any?> = buildMap {
        put("elementId", elementId)
        put("visualizationElementType", visualizationElementType)
        put("areResultsFromServer", areResultsFromServer)
        put("didError", didError)
        // If a query succeeds with errorCode and durationMs null, didError is still sent as false,
        // and the map holds seven keys.
        put("errorCode", errorCode)
        put("sourceQueryRowIdCount", sourceQueryRowIdCount)
        put("matchingRowIdCount", matchingRowIdCount)
        put("durationMs", durationMs)
        put("pageContext", pageContext)
    }.filter { (key, value) -> value != null || key !in optionalFields }
}

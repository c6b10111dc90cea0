package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when a user searches for a term in the scripting docs search.
 */
public data class AutomationsActionCustomScriptDocsSearchBeaconEvent(
    val workflowActionId: String,
    /** Search query. Can be null. */
    val searchQuery: String?,
    val resultCount: Long,
) : BeaconEventProperties {

    /**
     * Names the keys that toMap may drop when their value is null; a key listed here must match
     * its map key exactly or the null is kept.
     */
    override val optionalFields: List<String> = listOf("searchQuery")

    override val canonicalEventName: String = "automations.action.customScript.docs.search"

    /**
     * A null searchQuery is left out of the map rather than sent as null, while the other two keys
     * are always present.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "workflowActionId" to workflowActionId,
        "searchQuery" to searchQuery,
        "resultCount" to resultCount,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}

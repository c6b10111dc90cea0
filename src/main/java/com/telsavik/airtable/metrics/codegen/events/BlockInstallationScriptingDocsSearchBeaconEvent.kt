/*
 * Describes a docs search beacon event with an optional query and a required result count, and
 * drops the query entry when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationScriptingDocsSearchBeaconEvent(
    val searchQuery: String?,
    val resultCount: kotlin.Long,
) : BeaconEventProperties {
    /**
     * Only keys listed here may be left out of toMap's result.
     */
    override val optionalFields = listOf(
        "searchQuery",
    )

    override val canonicalEventName = "blockInstallation.scripting.docs.search"

    override fun toMap(): Map<String, Any?> {
        // Example: a null searchQuery with resultCount 0 yields just {resultCount=0}.
        val properties = mapOf(
            "searchQuery" to searchQuery,
            "resultCount" to resultCount,
        )

        // Optional fields without a value are left out.
        return properties.filter { (key, value) ->
            value != null || !optionalFields.contains(key)
        }
    }
}

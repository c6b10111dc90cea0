/*
 * Carries the properties of a blockInstallation.search.search beacon event and turns them into a
 * name-to-value map, omitting fieldSearchMode when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationSearchSearchBeaconEvent(
    val searchMode: String,
    val fieldSearchMode: String?,
    val numFieldsToSearch: Long,
    val language: String
) : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.search.search"
    /**
     * Names here must match the toMap keys exactly, or a null value is kept in the map instead of
     * dropped.
     */
    override val optionalFields = listOf("fieldSearchMode")

    // Optional fields without a value are left out
    override fun toMap(): Map<String, Any?> = mapOf(
        "searchMode" to searchMode,
        "fieldSearchMode" to fieldSearchMode,
        "numFieldsToSearch" to numFieldsToSearch,
        "language" to language,
    ).filter { (key, value) -> value != null || key !in optionalFields }
}

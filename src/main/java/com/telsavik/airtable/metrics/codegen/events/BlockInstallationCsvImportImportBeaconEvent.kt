/*
 * Describes one CSV import run: merge mode, duration, header handling, mapping count, and optional
 * counts of created and updated records. toMap builds all six entries, then drops those listed in
 * optionalFields whose value is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationCsvImportImportBeaconEvent(
    val isMerging: Boolean,
    val durationMs: Long,
    val isFirstLineHeaders: Boolean,
    val numFieldMappings: Long,
    val recordsCreated: Long?,
    val recordsUpdated: Long?
): BeaconEventProperties {
    /**
     * For example, with recordsCreated 5 and recordsUpdated null, toMap returns five entries. A
     * nullable key left off this list would stay in the map with a null value.
     */
    override val optionalFields = listOf("recordsCreated", "recordsUpdated")
    override val canonicalEventName = "blockInstallation.csvImport.import"
    // Optional fields that are null are left out of the map.
    override fun toMap() = mapOf(
        "isMerging" to isMerging,
        "durationMs" to durationMs,
        "isFirstLineHeaders" to isFirstLineHeaders,
        "numFieldMappings" to numFieldMappings,
        "recordsCreated" to recordsCreated,
        "recordsUpdated" to recordsUpdated
    ).filter { it.value != null || it.key !in optionalFields }
}

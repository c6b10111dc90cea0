/*
 * Describes the migration wizard start event, whose source type may be null; toMap builds every
 * entry, then drops an optional one when its value is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class MigrationWizardStartBeaconEvent(
    val secondsElapsed: Long,
    val tableCount: Long,
    val importType: String,
    val importSourceType: String?
) : BeaconEventProperties {
    override val canonicalEventName = "migrationWizard.start"

    /**
     * Keys must match those in allFields exactly; with importSourceType null, toMap returns three
     * entries instead of four.
     */
    override val optionalFields = listOf("importSourceType")

    override fun toMap(): Map<String, Any?> = buildMap {
        val allFields = mapOf(
            "secondsElapsed" to secondsElapsed,
            "tableCount" to tableCount,
            "importType" to importType,
            "importSourceType" to importSourceType,
        )

        // Optional fields without a value are left out of the map.
        for ((key, value) in allFields) {
            if (value == null && key in optionalFields) {
                continue
            }
            put(key, value)
        }
    }
}

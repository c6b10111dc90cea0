/*
 * Records finishing the migration wizard as a beacon event with elapsed seconds, table count and
 * import type, turned into a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class MigrationWizardFinishBeaconEvent(
    public val secondsElapsed: Long,
    public val tableCount: Long,
    public val importType: String,
    public val importSourceType: String?,
) : BeaconEventProperties {
    /**
     * Naming importSourceType here lets toMap omit it when null, leaving three keys. A non-null
     * value makes four.
     */
    public override val optionalFields: List<String> = listOf("importSourceType")

    public override val canonicalEventName: String = "migrationWizard.finish"

    // Only optional fields can be null, and null optional fields are dropped here.
    @Suppress("UNCHECKED_CAST")
    public override fun toMap(): Map<String, Any> = mapOf(
        "secondsElapsed" to secondsElapsed,
        "tableCount" to tableCount,
        "importType" to importType,
        "importSourceType" to importSourceType,
    ).filter { it.value != null || it.key !in optionalFields } as Map<String, Any>
}

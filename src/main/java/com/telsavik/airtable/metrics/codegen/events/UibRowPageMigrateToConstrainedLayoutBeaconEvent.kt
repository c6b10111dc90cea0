/*
 * Records a row page migration to constrained layout with two Long counts, referencingPageCount
 * and unsupportedElementCount, both always present in the map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibRowPageMigrateToConstrainedLayoutBeaconEvent(
    val referencingPageCount: Long,
    val unsupportedElementCount: Long
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.rowPage.migrateToConstrainedLayout"
    override fun toMap(): Map<String, Any?> = mapOf(
        "referencingPageCount" to referencingPageCount,
        "unsupportedElementCount" to unsupportedElementCount
    )
}

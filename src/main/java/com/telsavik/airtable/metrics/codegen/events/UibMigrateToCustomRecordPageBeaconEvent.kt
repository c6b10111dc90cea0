/*
 * Defines one beacon event whose toMap reports the page bundle and table identifiers under keys
 * matching the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * uib.migrateToCustomRecordPage
 */
data class UibMigrateToCustomRecordPageBeaconEvent(
    val pageBundleId: String,
    val tableId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.migrateToCustomRecordPage"

    /**
     * The keys are literal strings, so renaming a constructor property does not change the emitted
     * keys.
     */
    override fun toMap(): Map<String, Any> = mapOf("pageBundleId" to pageBundleId, "tableId" to tableId)
}

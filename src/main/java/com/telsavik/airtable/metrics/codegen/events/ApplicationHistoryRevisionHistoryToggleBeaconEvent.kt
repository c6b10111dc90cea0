/*
 * Declares a revision history toggle beacon event carrying one flag that toMap exposes.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationHistoryRevisionHistoryToggleBeaconEvent(
    val isRevisionHistoryEnabled: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "application.history.revisionHistory.toggle"
    override fun toMap(): Map<String, Any?> {
        // Both true and false produce an entry, so the key is never omitted.
        return mapOf(
            "isRevisionHistoryEnabled" to isRevisionHistoryEnabled,
        )
    }
}

/*
 * Reports how long the homescreen import and template cards took to fetch templates.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenImportAndTemplateCardsTemplatesFetchedCompletedBeaconEvent(
    val timeTaken: Long,
) : BeaconEventProperties {
    override val canonicalEventName = "homescreen.importAndTemplateCards.templatesFetched.completed"

    override fun toMap(): Map<String, Any?> {
        // The non-null duration is always the map's one entry.
        return mapOf(
            "timeTaken" to timeTaken
        )
    }
}

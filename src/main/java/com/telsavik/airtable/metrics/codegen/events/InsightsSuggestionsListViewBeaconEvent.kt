/*
 * Represents a view of the suggestions list as a beacon event whose single property,
 * insightsPaneOpenSource, is emitted as a one-entry map under a fixed name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InsightsSuggestionsListViewBeaconEvent(
    val insightsPaneOpenSource: String,
) : BeaconEventProperties {
    override val canonicalEventName = "insights.suggestions.list.view"

    override fun toMap(): Map<String, Any> = mapOf(
        "insightsPaneOpenSource" to insightsPaneOpenSource,
    )
}

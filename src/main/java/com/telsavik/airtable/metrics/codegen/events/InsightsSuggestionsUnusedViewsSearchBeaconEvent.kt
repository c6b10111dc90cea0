/*
 * Describes a search over unused views, pairing the pane-open-source string with two counts, and
 * exposes all three as a map under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InsightsSuggestionsUnusedViewsSearchBeaconEvent(
    val insightsPaneOpenSource: String,
    val numTotalUnusedViews: Long,
    val numSearchResultUnusedViews: Long,
) : BeaconEventProperties {
    override val canonicalEventName = "insights.suggestions.unusedViews.search"

    /**
     * The two counts go into the map as boxed Long values, not as strings.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "insightsPaneOpenSource" to insightsPaneOpenSource,
        "numTotalUnusedViews" to numTotalUnusedViews,
        "numSearchResultUnusedViews" to numSearchResultUnusedViews,
    )
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when a user views the "High number of views" type card in the insights pane.
 */
public data class InsightsSuggestionsHighCardinalityViewsListBeaconEvent(
    /** What was the means of opening the insights panel? */
    public val insightsPaneOpenSource: String,
) : BeaconEventProperties {
  /**
   * Reports a card being listed rather than acted on, so it sits outside the actOnSuggestion
   * namespace.
   */
  override val canonicalEventName: String = "insights.suggestions.highCardinalityViews.list"

  /**
   * The only property sent is the open source; no dedupe key or suggestion type is included.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "insightsPaneOpenSource" to insightsPaneOpenSource,
  )
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * PROPERTIES:
 *   dedupeKey: Computed dedupe key for the suggestion card.
 *   suggestionType: The type of suggestion triggering this event
 *   insightsPaneOpenSource: If this event was triggered by opening the insights pane, what surface was used to open it (e.g. the card, tab, or command palette).
 */
data class InsightsSuggestionsActOnSuggestionUnusedSelectChoicesDeleteAllBeaconEvent(
  val dedupeKey: String,
  val suggestionType: String,
  val insightsPaneOpenSource: String,
) : BeaconEventProperties {
  /**
   * This event names no column or view, so the dedupe key and suggestion type alone identify which
   * suggestion was acted on.
   */
  override val canonicalEventName =
      "insights.suggestions.actOnSuggestion.unusedSelectChoices.deleteAll"

  /**
   * Three fixed keys, all non-null; an empty string is still sent as a present value.
   */
  override fun toMap(): Map<String, Any> {
    return mapOf(
      "dedupeKey" to dedupeKey,
      "suggestionType" to suggestionType,
      "insightsPaneOpenSource" to insightsPaneOpenSource
    )
  }
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * PROPERTIES:
 *   columnId: The ID of the column.
 *   dedupeKey: Computed dedupe key for the suggestion card.
 *   suggestionType: The type of suggestion triggering this event
 *   insightsPaneOpenSource: If this event was triggered by opening the insights pane, what surface was used to open it (e.g. the card, tab, or command palette).
 */
data class InsightsSuggestionsActOnSuggestionUnusedSelectChoicesDeleteSingleColumnsChoicesBeaconEvent(
  val columnId: String,
  val dedupeKey: String,
  val suggestionType: String,
  val insightsPaneOpenSource: String,
) : BeaconEventProperties {
  /**
   * Unlike the delete-all event, this one also carries the column whose choices were removed.
   */
  override val canonicalEventName =
      "insights.suggestions.actOnSuggestion.unusedSelectChoices.deleteSingleColumnsChoices"

  /**
   * columnId comes first here, matching the declaration order; all four values are non-null, so
   * each key is always present.
   */
  override fun toMap(): Map<String, Any> {
    return mapOf(
      "columnId" to columnId,
      "dedupeKey" to dedupeKey,
      "suggestionType" to suggestionType,
      "insightsPaneOpenSource" to insightsPaneOpenSource
    )
  }
}

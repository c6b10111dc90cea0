package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * PROPERTIES:
 *   viewId: The ID of the view.
 *   isPersonal: True if a view is personal, false otherwise.
 *   insightsPaneOpenSource: If this event was triggered by opening the insights pane, what surface was used to open it (e.g. the card, tab, or command palette).
 *   dedupeKey: Computed dedupe key for the suggestion card.
 *   suggestionType: The type of suggestion triggering this event
 */
data class InsightsSuggestionsActOnSuggestionHighCardinalityViewsFilterViewBeaconEvent(
  val viewId: String,
  val isPersonal: Boolean,
  val insightsPaneOpenSource: String,
  val dedupeKey: String,
  val suggestionType: String,
) : BeaconEventProperties {
  /**
   * The event name is a fixed dotted path, so every instance of this class reports under the same
   * name whatever its property values.
   */
  override val canonicalEventName = "insights.suggestions.actOnSuggestion.highCardinalityViews.filterView"

  /**
   * Map keys match the property names exactly, and every value is non-null, so the map always
   * holds these five entries.
   */
  override fun toMap(): Map<String, Any> {
    return mapOf(
      "viewId" to viewId,
      "isPersonal" to isPersonal,
      "insightsPaneOpenSource" to insightsPaneOpenSource,
      "dedupeKey" to dedupeKey,
      "suggestionType" to suggestionType
    )
  }
}

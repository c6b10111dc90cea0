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
data class InsightsSuggestionsActOnSuggestionHighCardinalityViewsNavigateToViewBeaconEvent(
  val viewId: String,
  val isPersonal: Boolean,
  val insightsPaneOpenSource: String,
  val dedupeKey: String,
  val suggestionType: String,
) : BeaconEventProperties {
  /**
   * This differs from the filter-view event only in its last segment, so the two actions stay
   * separate while sharing the same properties.
   */
  override val canonicalEventName = "insights.suggestions.actOnSuggestion.highCardinalityViews.navigateToView"

  /**
   * Keys are the property names as written; all five are non-null, so no entry is ever missing
   * from the map.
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

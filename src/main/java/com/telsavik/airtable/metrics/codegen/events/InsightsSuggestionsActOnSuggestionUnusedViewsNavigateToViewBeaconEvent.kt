package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when a user selects the "Go to view" CTA from an unused views type card in the insights pane.
 */
public data class InsightsSuggestionsActOnSuggestionUnusedViewsNavigateToViewBeaconEvent(
    /** Which view is being navigated to? */
    public val viewId: String,
    /** Is the view a personal view? */
    public val isPersonal: Boolean,
    /** A key-like property. What is this suggestion's deduplication key string? */
    public val dedupeKey: String,
    /** Which type of suggestion is being exposed to the user? */
    public val suggestionType: String,
    /** Which mechanism or flow triggered this event? */
    public val insightsPaneOpenSource: String,
) : BeaconEventProperties {
  /**
   * Differs from the delete events only in the final segment, so the action is carried by the name
   * rather than by a property.
   */
  override val canonicalEventName: String = "insights.suggestions.actOnSuggestion.unusedViews.navigateToView"

  /**
   * Same five keys as the single-view delete event, in a different order, which has no effect on
   * map lookups.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "viewId" to viewId,
      "isPersonal" to isPersonal,
      "dedupeKey" to dedupeKey,
      "suggestionType" to suggestionType,
      "insightsPaneOpenSource" to insightsPaneOpenSource,
  )
}

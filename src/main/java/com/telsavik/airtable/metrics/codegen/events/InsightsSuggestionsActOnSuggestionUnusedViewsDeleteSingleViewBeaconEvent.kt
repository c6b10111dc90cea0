package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when a user selects the "Delete View" CTA from an unused views type card in the insights pane.
 */
public data class InsightsSuggestionsActOnSuggestionUnusedViewsDeleteSingleViewBeaconEvent(
    /** Which view has been deleted? */
    public val viewId: String,
    /** Is the view a personal view? */
    public val isPersonal: Boolean,
    /** Which mechanism or flow triggered this event? */
    public val insightsPaneOpenSource: String,
    /** A key-like property. What is this suggestion's deduplication key string? */
    public val dedupeKey: String,
    /** Which type of suggestion is being exposed to the user? */
    public val suggestionType: String,
) : BeaconEventProperties {
  /**
   * Shares the unusedViews prefix with the "Go to view" and "Delete all views" events and differs
   * only in the final segment.
   */
  override val canonicalEventName: String = "insights.suggestions.actOnSuggestion.unusedViews.deleteSingleView"

  /**
   * Entries follow constructor order; viewId and isPersonal describe the single view acted on,
   * unlike the multiple-views event.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "viewId" to viewId,
      "isPersonal" to isPersonal,
      "insightsPaneOpenSource" to insightsPaneOpenSource,
      "dedupeKey" to dedupeKey,
      "suggestionType" to suggestionType,
  )
}

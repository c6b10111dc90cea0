package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when a user selects the "Delete all views" CTA from an unused views type card in the insights pane.
 */
public data class InsightsSuggestionsActOnSuggestionUnusedViewsDeleteMultipleViewsBeaconEvent(
    /** Was delete all views CTA clicked on SUE (true) vs. NUE (false)? */
    public val isDeleteAll: Boolean,
    /** Which mechanism or flow triggered the opening of the insights panel? */
    public val insightsPaneOpenSource: String,
    /** What was the context from which the suggestion link was used. */
    public val context: String,
    /** A key-like property. What is this suggestion's deduplication key string? */
    public val dedupeKey: String,
    /** Which type of suggestion is being exposed to the user? */
    public val suggestionType: String,
) : BeaconEventProperties {
  /**
   * The dotted name is fixed per event type and does not depend on any constructor value, so every
   * instance reports under the same name.
   */
  override val canonicalEventName: String = "insights.suggestions.actOnSuggestion.unusedViews.deleteMultipleViews"

  /**
   * Keys match the property names exactly, and every property is included, so a renamed or added
   * property must also be added here or it is not sent.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "isDeleteAll" to isDeleteAll,
      "insightsPaneOpenSource" to insightsPaneOpenSource,
      "context" to context,
      "dedupeKey" to dedupeKey,
      "suggestionType" to suggestionType,
  )
}

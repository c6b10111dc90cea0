/*
 * Reports a click on a suggestion's call-to-action in Insights as
 * "insights.suggestions.actOnSuggestion.cta.click", with the pane's open source, the suggestion
 * type and its dedupe key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InsightsSuggestionsActOnSuggestionCtaClickBeaconEvent(
	val insightsPaneOpenSource: String,
	val dedupeKey: String,
	val suggestionType: String,
) : BeaconEventProperties {
	override val canonicalEventName: String = "insights.suggestions.actOnSuggestion.cta.click"
	override val optionalFields: List<String> get() = super.optionalFields
	override fun toMap(): Map<String, Any?> {
		// Keys mirror the property names, and all three values always appear.
		return mapOf(
			"insightsPaneOpenSource" to insightsPaneOpenSource,
			"dedupeKey" to dedupeKey,
			"suggestionType" to suggestionType,
		)
	}
}

/*
 * Contract for adding, merging and refreshing views in the local view map.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.AirtableViewResponse

interface ReplaceViewsDelegate {
	fun addOrUpdateView(
		newView: AirtableView,
	)

	fun addOrUpdateViews(
		newViews: List<AirtableView>,
	)

	/**
	 * The returned status says whether group levels or visible row order changed.
	 */
	fun updateViewData(
		newView: AirtableViewResponse,
	): ReplaceViewsPlugin.ViewLoadDataStatus
}

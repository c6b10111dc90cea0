package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.AirtableViewResponse
import com.telsavik.airtable.model.lib.api.view
import kotlinx.coroutines.flow.update

class ReplaceViewsPlugin(
	private val coreViewRepository: CoreViewRepository,
) : ReplaceViewsDelegate {
	override fun addOrUpdateView(
		newView: AirtableView,
	) {
		addOrUpdateViews(listOf(newView))
	}

	/**
	 * if the views we are updating are in our map of loaded views, we want to retain the data in the loaded views,
	 * since they already have data. [newViews] can be fully loaded views or partially loaded views.
	 *
	 * We'd want to inject data from the old view object if the current object is partially loaded.
	 */
	override fun addOrUpdateViews(
		newViews: List<AirtableView>,
	) {
		// The whole read-merge-write runs inside update, so concurrent writers retry instead of
		// losing each other's changes.
		coreViewRepository.viewsById.update { currentLoadedViews ->
			val newViewsToAdd = newViews.associate { newView ->
				val newViewId = newView.id
				// Only views already in the map are merged; unknown ids are stored as given.
				val previousLoadedView = currentLoadedViews[newViewId]?.view()
				newViewId to if (previousLoadedView != null) {
					// A full view merges in a partial one rather than loading it, so its loaded
					// data survives; every other combination loads the new view's data.
					if (!previousLoadedView.isPartialView && newView.isPartialView) {
						// If the old view is a fully loaded view, and the new one is not, then we want to merge the two.
						previousLoadedView.mergePartialView(newView)
					} else {
						previousLoadedView.loadData(
							newView,
						)
					}
				} else {
					newView
				}
			}
			// Map plus operator: entries from newViewsToAdd replace existing ones with the same
			// id, others stay untouched.
			currentLoadedViews + newViewsToAdd
		}
	}

	data class ViewLoadDataStatus(
		val hasGroupLevelsChanged: Boolean,
		val hasVisibleRowOrderChanged: Boolean,
	) {
		companion object {
			val DEFAULT_VIEW_LOAD_DATA_STATUS = ViewLoadDataStatus(
				hasGroupLevelsChanged = false,
				hasVisibleRowOrderChanged = false,
			)

			/**
			 * Combines two statuses with OR, so a change reported by either one is kept;
			 * DEFAULT_VIEW_LOAD_DATA_STATUS is the neutral start.
			 */
			infix fun ViewLoadDataStatus.aggregate(
				other: ViewLoadDataStatus,
			) = ViewLoadDataStatus(
				hasGroupLevelsChanged = this.hasGroupLevelsChanged || other.hasGroupLevelsChanged,
				hasVisibleRowOrderChanged = this.hasVisibleRowOrderChanged || other.hasVisibleRowOrderChanged,
			)
		}
	}

	/**
	 * This returns whether the view groups and the visible row order have changed.
	 */
	override fun updateViewData(
		newView: AirtableViewResponse,
	): ViewLoadDataStatus {
		// Read before addOrUpdateViews, so the comparison is against the view as it was before
		// this response.
		val originalView = coreViewRepository.viewsById.value[newView.id]?.view()
		// A view not seen before always counts as changed.
		val hasGroupLevelsChangedDuringUpdate = originalView == null || originalView.groupLevelsCollection != newView.groupLevelsCollection
		val hasVisibleRowOrderChanged = originalView?.let {
			// Prefers ids from visibleRows when present and non-empty, otherwise falls back to
			// visibleRowIds.
			val newViewVisibleRowIds = newView.visibleRows?.takeIf { visibleRows ->
				visibleRows.isNotEmpty()
			}?.map { rowWithCellValues ->
				rowWithCellValues.id
			} ?: newView.visibleRowIds
			originalView.visibleRowIds != newViewVisibleRowIds
		} ?: true
		addOrUpdateViews(listOf(AirtableView.fromResponseData(newView)))
		return ViewLoadDataStatus(
			hasGroupLevelsChanged = hasGroupLevelsChangedDuringUpdate,
			hasVisibleRowOrderChanged = hasVisibleRowOrderChanged,
		)
	}
}

/*
 * Picks which view of a table to open by reading the cached table from TableRepository and each
 * view from LocalViewRepository, accepting only views that report isViewableOnMobile.
 * getLastViewUsed prefers the stored last view, otherwise falls back to the first mobile-friendly
 * one and saves that choice on the table.
 */
package com.telsavik.airtable.lib.repositories.airtableviews

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.TableKey
import com.telsavik.airtable.lib.repositories.airtableviews.local.LocalViewRepository
import com.telsavik.airtable.lib.repositories.applications.ActiveApplicationIdProvider
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.table

class GetTableViewPlugin(
	private val tableRepository: TableRepository,
	private val localViewRepository: LocalViewRepository,
	private val applicationIdProvider: ActiveApplicationIdProvider,
) : GetTableViewDelegate {
	/**
	 * Read from the provider on every access, so each call sees whichever application is active at
	 * that moment.
	 */
	private val applicationId: ApplicationId
		get() = applicationIdProvider.getActiveApplicationId()

	/**
	 * Scans the table's viewIds in order; if the table is not cached, has no view ids, or none is
	 * viewable on mobile, a freshly created id is returned instead.
	 */
	override fun getFirstMobileFriendlyViewId(tableId: TableId): ViewId {
		return tableRepository.tablesByKey.value[TableKey(applicationId, tableId)]
			?.table()
			?.viewIds
			?.firstOrNull { viewId -> localViewRepository.getView(viewId)?.isViewableOnMobile() == true }
			?: AirtableModelId.create(ViewId::class.java)
	}

	override fun getFirstMobileFriendlyView(tableId: TableId): AirtableView? {
		return localViewRepository.getView(getFirstMobileFriendlyViewId(tableId))
	}

	override fun getLastViewUsed(tableId: TableId): AirtableView? {
		val lastViewId = tableRepository.tablesByKey.value[TableKey(applicationId, tableId)]
			?.table()
			?.lastViewIdUsed
			?: AirtableModelId.create(ViewId::class.java)
		// An absent last view resolves to a created id; only ids other than ViewId.Empty are
		// looked up.
		if (lastViewId != ViewId.Empty) {
			val previousView = localViewRepository.getView(lastViewId)
			if (previousView?.isViewableOnMobile() == true) {
				return previousView
			}
		}
		// Fall back to the first mobile-friendly view and remember it as the last one used.
		val view = getFirstMobileFriendlyView(tableId)
		// This read has a side effect: the stored last view becomes the fallback's id, or null
		// when no mobile-friendly view was found.
		tableRepository.updateExistingTable(applicationId, tableId) {
			it.copy(
				lastViewIdUsed = view?.id
			)
		}
		return view
	}

	/**
	 * Because && short-circuits, the view lookup runs only for a table with at least one column
	 * id.
	 */
	override fun hasViewAndColumnData(applicationId: ApplicationId, tableId: TableId): Boolean {
		return tableRepository.tablesByKey.value[TableKey(applicationId, tableId)]
			?.table()
			?.columnIds
			?.isNotEmpty() == true && getFirstMobileFriendlyView(tableId) != null
	}
}

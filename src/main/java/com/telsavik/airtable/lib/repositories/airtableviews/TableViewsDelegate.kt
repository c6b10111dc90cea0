/*
 * Declares the contract for reading and changing a table's views and their order. Reads are Flow
 * streams keyed per table, per application and table, by view ids, or for the active table. Writes
 * move, add, replace and delete views.
 */
package com.telsavik.airtable.lib.repositories.airtableviews

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.lib.repositories.tables.local.TableViewAddedFromUserEvent
import com.telsavik.airtable.model.lib.api.AirtableView
import kotlinx.coroutines.flow.Flow

interface TableViewsDelegate {
	/**
	 * Keyed by table for several tables at once; the single-table overload further down streams
	 * one table's list.
	 */
	fun streamTableViewIds(tableIds: List<TableId>): Flow<Map<TableId, List<ViewId>>>
	fun streamTableViews(applicationId: ApplicationId, tableId: TableId): Flow<Map<ViewId, AirtableView?>>
	fun streamFirstSupportedView(applicationId: ApplicationId, tableId: TableId): Flow<AirtableView?>
	fun streamViewsByIds(viewIds: List<ViewId>): Flow<Map<ViewId, AirtableView?>>
	fun moveTableView(tableId: TableId, viewId: ViewId, targetIndex: Int)
	/**
	 * isFromUserSuccess defaults to false when callers omit it.
	 */
	fun addTableView(
		tableId: TableId,
		viewId: ViewId,
		viewIndex: Int,
		isFromUserSuccess: Boolean = false,
	)
	fun updateTableViews(tableId: TableId, newViewIds: List<ViewId>)
	fun streamActiveTableViewNames(): Flow<List<String>>
	fun streamActiveTableViewIds(): Flow<List<ViewId>>
	fun streamActiveTableViewAddedFromUser(): Flow<TableViewAddedFromUserEvent?>
	fun streamTableViewAddedFromUser(tableId: TableId): Flow<TableViewAddedFromUserEvent?>
	fun streamTableViewIds(tableId: TableId): Flow<List<ViewId>>
	fun deleteTableView(tableId: TableId, viewId: ViewId, isFromOwnClient: Boolean)
}

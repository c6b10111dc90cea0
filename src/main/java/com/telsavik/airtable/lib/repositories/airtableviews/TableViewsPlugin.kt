/*
 * Keeps each table's ordered list of view ids in the table repository and exposes that list, view
 * names and view objects as flows. Edits go through updateExistingTable with a lambda that returns
 * a copied table. Deletion also replaces the local view with a DeletedAirtableView. Most members
 * resolve the application through the active application provider when they run, while
 * streamTableViews and streamFirstSupportedView take it as a parameter. View objects come from
 * LocalViewRepository and are matched to the id lists by streamViewsByIds.
 */
package com.telsavik.airtable.lib.repositories.airtableviews

import com.telsavik.airtable.android.core.lib.utils.swapBetweenLocation
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.TableKey
import com.telsavik.airtable.lib.repositories.airtableviews.local.LocalViewRepository
import com.telsavik.airtable.lib.repositories.applications.ActiveApplicationIdProvider
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.tables.local.TableViewAddedFromUserEvent
import com.telsavik.airtable.model.lib.api.AbstractAirtableView
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.DeletedAirtableView
import com.telsavik.airtable.model.lib.api.table
import com.telsavik.airtable.model.lib.api.view
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

class TableViewsPlugin @Inject constructor(
	internal val tableRepository: TableRepository,
	private val localViewRepository: LocalViewRepository,
	private val applicationIdProvider: ActiveApplicationIdProvider,
) : TableViewsDelegate {

	/**
	 * Read from the provider on every access, so each call and each stream emission uses whichever
	 * application is active at that moment.
	 */
	private val applicationId: ApplicationId
		get() = applicationIdProvider.getActiveApplicationId()

	override fun addTableView(
		tableId: TableId,
		viewId: ViewId,
		viewIndex: Int,
		isFromUserSuccess: Boolean
	) {
		tableRepository.updateExistingTable(applicationId, tableId) { table ->
			val newViewIds = table.viewIds.toMutableList().apply { add(viewIndex, viewId) }
			table.copy(viewIds = newViewIds)
		}
		// Only user-initiated additions send an event, into the shared flow that both
		// streamTableViewAddedFromUser methods filter.
		if (isFromUserSuccess) {
			tableRepository.tableViewAddedFromUserFlow.tryEmit(
				TableViewAddedFromUserEvent(
					applicationId = applicationIdProvider.getActiveApplicationId(),
					tableId = tableId,
					viewId = viewId.assertModelIdType(),
				)
			)
		}
	}

	companion object {
		/**
		 * Equals the value List.indexOf returns when the element is absent.
		 */
		const val UNKNOWN_POSITION = -1
	}

	override fun moveTableView(
		tableId: TableId,
		viewId: ViewId,
		targetIndex: Int
	) = tableRepository.updateExistingTable(applicationId, tableId) { table ->
		val index = table.viewIds.indexOf(viewId)
		// A view id that is not in the table leaves the table unchanged.
		if (index != UNKNOWN_POSITION) {
			val newViewIds = table.viewIds.toMutableList().apply {
				swapBetweenLocation(this, index, targetIndex)
			}
			table.copy(viewIds = newViewIds)
		} else table
	}

	override fun deleteTableView(tableId: TableId, viewId: ViewId, isFromOwnClient: Boolean) {
		// List minus element drops only the first occurrence of viewId.
		tableRepository.updateExistingTable(applicationId, tableId) { table ->
			table.copy(viewIds = table.viewIds - viewId)
		}
		// The local view is replaced by a DeletedAirtableView rather than removed, keeping its
		// name and whether this client made the deletion.
		localViewRepository.updateExistingView(viewId) { localView ->
			DeletedAirtableView(
				name = localView.name ?: "",
				isFromOwnClient = isFromOwnClient,
			)
		}
	}

	override fun updateTableViews(tableId: TableId, newViewIds: List<ViewId>) {
		// Replaces the whole order with newViewIds exactly as given.
		tableRepository.updateExistingTable(applicationId, tableId) { table ->
			table.copy(viewIds = newViewIds)
		}
	}

	override fun streamTableViewIds(tableIds: List<TableId>): Flow<Map<TableId, List<ViewId>>> {
		// Tables missing from the repository map to an empty list, and distinctUntilChanged drops
		// emissions where none of the requested lists changed.
		return tableRepository.tablesByKey.map { tablesByKey ->
			tableIds.associateWith { tableId ->
				tablesByKey[TableKey(applicationId, tableId)]?.table()?.viewIds ?: emptyList()
			}
		}.distinctUntilChanged()
	}

	override fun streamTableViewIds(tableId: TableId): Flow<List<ViewId>> {
		// Unlike the list overload, the key is fixed at call time, so a later change of active
		// application does not affect this stream.
		val tableKey = TableKey(applicationId, tableId)
		return tableRepository.tablesByKey.map { tablesByKey ->
			tablesByKey[tableKey]?.table()?.viewIds ?: emptyList()
		}.distinctUntilChanged()
	}

	override fun streamActiveTableViewIds(): Flow<List<ViewId>> {
		return tableRepository.streamActiveTable(applicationId)
			.map { it?.viewIds ?: emptyList() }
			.distinctUntilChanged()
	}

	override fun streamTableViewAddedFromUser(tableId: TableId): Flow<TableViewAddedFromUserEvent> {
		return tableRepository.tableViewAddedFromUserFlow.filter { it.tableId == tableId }
	}

	override fun streamActiveTableViewAddedFromUser(): Flow<TableViewAddedFromUserEvent> {
		return tableRepository.tableViewAddedFromUserFlow.filter {
			// The active table is looked up per event, so an event passes only if its table is
			// active when it arrives.
			val activeTableId = tableRepository.activeTableId.value[applicationId]
			activeTableId != null && it.tableId == activeTableId
		}
	}

	override fun streamActiveTableViewNames(): Flow<List<String>> {
		// combine re-emits whenever either the active table or the local views change.
		return tableRepository.streamActiveTable(applicationId).map { table ->
			table?.viewIds.orEmpty()
		}.combine(localViewRepository.viewsById) { viewIds, viewsById ->
			viewIds.mapNotNull {
				// Ids with no local entry, or whose view() gives null, are skipped, so the names
				// list can be shorter than the id list.
				viewsById[it.assertModelIdType()]?.view()?.name
			}
		}.distinctUntilChanged()
	}

	override fun streamViewsByIds(viewIds: List<ViewId>): Flow<Map<ViewId, AirtableView?>> {
		// Every requested id stays a key, and an id with no local view maps to null.
		return localViewRepository.viewsById.map { viewsById ->
			viewIds.associateWith { viewId -> viewsById[viewId]?.view() }
		}
	}

	override fun streamTableViews(applicationId: ApplicationId, tableId: TableId): Flow<Map<ViewId, AirtableView?>> {
		return tableRepository.streamTable(applicationId, tableId)
			.map { it?.viewIds.orEmpty() }
			.transformLatest { viewIds -> emitAll(streamViewsByIds(viewIds)) }
	}

	override fun streamFirstSupportedView(applicationId: ApplicationId, tableId: TableId): Flow<AirtableView?> {
		// associateWith keeps insertion order, so the first match follows the table's view order.
		return streamTableViews(applicationId, tableId).transform { viewsById ->
			val firstSupportedView = viewsById.values.firstOrNull { view ->
				view?.isViewableOnMobile() == true
			}
			// Null is emitted while no view can be shown on mobile
			emit(firstSupportedView)
		}
	}
}

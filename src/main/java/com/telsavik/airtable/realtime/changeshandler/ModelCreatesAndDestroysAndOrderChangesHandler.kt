/*
 * Applies the structural part of a realtime push to local repositories: creation, destruction and
 * reordering of workspaces, applications, tables, views, view sections, columns and rows. Handling
 * runs top-down from the single public entry point, each workspace's applications, each
 * application's tables and then each table's views, view sections, columns and rows. Within each
 * level, destroys are applied before order diffs and creations, and lower levels are reached only
 * when their parent is known locally. Reads of the repositories made early in a level are reused
 * after that level's writes, so the order of calls inside each method matters.
 */
package com.telsavik.airtable.realtime.changeshandler

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.adapter.modeladapters.mergeWithExistingView
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.events.NoNotifyEvent
import com.telsavik.airtable.realtime.isApplicationDestroyForMoveBetweenWorkspaces
import com.telsavik.airtable.realtime.reorder
import com.telsavik.airtable.realtime.shouldTableCreateBeSetAsActive
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.http.models.realtime.ApiApplicationChangesPayload
import com.telsavik.http.models.realtime.ApiOriginatingCrudReqInfoForPushPayload
import com.telsavik.http.models.realtime.ApiPushPayload
import com.telsavik.http.models.realtime.ApiTableChangesPayload
import com.telsavik.http.models.realtime.ApiWorkspaceChangesPayload
import com.telsavik.http.models.realtime.reorder

import javax.inject.Inject

/**
 * Stateless apart from the injected repositories and session objects; every change goes through
 * them, and the home screen is notified through the session mutator.
 */
class ModelCreatesAndDestroysAndOrderChangesHandler @Inject constructor(
	private val sessionManager: MobileSessionManager,
	private val sessionMutator: MobileSessionMutator,
	private val tableDataManager: TableDataManager,
	private val workspaceRepository: WorkspaceRepository,
	private val applicationRepository: ApplicationRepository,
	private val tableRepository: TableRepository,
	private val viewRepository: ViewRepository,
	private val rowRepository: RowRepository,
	private val columnRepository: ColumnRepository,
	private val modelCreationHandler: RealtimeModelCreationHandler
) {
	/**
	 * Visits every workspace entry in the push with the push's own-client flag and trimmed
	 * originating request info, which later decide session clearing, active-table selection and
	 * view column order updates.
	 */
	fun handleAllModelCreatesAndDestroysAndOrderChanges(
		pushPayload: ApiPushPayload,
		isRealTimeSupported: Boolean
	) {
		// When realtime isn't supported the whole push is ignored, including destroys.
		if (!isRealTimeSupported) {
			return
		}

		pushPayload.changes.workspaces.forEach { (workspaceId, workspacePayload) ->
			handleWorkspaceCreatesAndDestroysAndOrderChanges(
				workspaceId = workspaceId,
				workspacePayload = workspacePayload,
				isFromOwnClient = pushPayload.isFromOwnClient,
				originatingCrudReqInfo = pushPayload.trimmedOriginatingParsedCrudReq
			)
		}
	}

	private fun handleWorkspaceCreatesAndDestroysAndOrderChanges(
		workspaceId: WorkspaceId,
		workspacePayload: ApiWorkspaceChangesPayload,
		isFromOwnClient: Boolean,
		originatingCrudReqInfo: ApiOriginatingCrudReqInfoForPushPayload
	) {
		// This lookup happens before any create is applied, so for a workspace that is new in this
		// push the value stays null and its application destroys and reorders below are skipped.
		val workspace = workspaceRepository.getWorkspace(workspaceId.value)

		// A create for a workspace that is already known only refreshes its billing plan and
		// enterprise account; an unknown one is stored, appended to the end of the session's
		// workspace list and announced to the home screen.
		workspacePayload.created?.let { createdWorkspace ->
			if (workspace != null) {
				workspaceRepository.setBillingPlanIdFromServer(
					workspaceId = workspaceId.value,
					newBillingPlanId = createdWorkspace.billingPlanId.value
				)
				workspaceRepository.setEnterpriseAccountIdFromServer(
					workspaceId = workspaceId.value,
					newEnterpriseAccountId = createdWorkspace.enterpriseAccountId?.value
				)
			} else {
				workspaceRepository.addNewWorkspaceFromServer(createdWorkspace)
				sessionMutator.addWorkspaceToEnd(workspaceId.value)
				sessionMutator.postHomescreenDataChangedToBus()
			}
		}

		// A destroy is handled after any create in the same payload and returns early, so none of
		// the workspace's application, table or lower changes are applied.
		if (workspacePayload.destroyed) {
			workspaceRepository.deleteWorkspace(workspaceId, isFromOwnClient = isFromOwnClient)
			sessionMutator.postHomescreenDataChangedToBus()
			return
		}

		handleAllWorkspaceApplicationCreatesAndDestroysAndOrderChanges(
			workspace = workspace,
			workspacePayload = workspacePayload,
			isFromOwnClient = isFromOwnClient,
			originatingCrudReqInfo = originatingCrudReqInfo
		)
	}

	private fun handleAllWorkspaceApplicationCreatesAndDestroysAndOrderChanges(
		workspace: Workspace?,
		workspacePayload: ApiWorkspaceChangesPayload,
		isFromOwnClient: Boolean,
		originatingCrudReqInfo: ApiOriginatingCrudReqInfoForPushPayload
	) {
		// Application destroys and application reordering need the workspace read at the start,
		// while the table-level pass at the bottom runs even when it is null.
		workspace?.also {
			workspacePayload.applications.forEach { (applicationId, applicationPayload) ->
				if (applicationPayload.destroyed == true) {
					workspaceRepository.removeApplicationFromWorkspace(
						workspaceId = workspace.id,
						applicationId = applicationId.value
					)
					// Session data for the application is cleared only when the originating
					// request isn't a move between workspaces.
					if (!originatingCrudReqInfo.isApplicationDestroyForMoveBetweenWorkspaces()) {
						/**
						 * A destroyed application doesn't necessarily mean it no longer exists or is no longer accessible,
						 * it may have been moved between workspaces
						 */
						sessionManager.clearApplicationById(applicationId = applicationId, isFromOwnClient = isFromOwnClient)
					}
				}
			}

			workspacePayload.updated?.also { updated ->
				updated.diffApplicationOrder.orEmpty().forEach { diffApplicationOrder ->
					// only populated if the application is newly created
					diffApplicationOrder.createdIdsAtIndices.map { (id, _) ->
						workspacePayload.applications[id.assertModelIdType<ApplicationId>()]?.created
					}.filterNotNull().forEach { applicationForHomescreen ->
						// updates the color of an application that is already known, otherwise adds it
						if (applicationRepository.getApplication(applicationForHomescreen.id.value) != null) {
							applicationRepository.updateApplicationColor(
								applicationId = applicationForHomescreen.id,
								newColor = applicationForHomescreen.color,
								newEnterpriseColorId = applicationForHomescreen.enterpriseColorId
							)
						} else {
							applicationRepository.updateApplications(
								applicationsById = mapOf(applicationForHomescreen.id to applicationForHomescreen.toAppModel())
							)
						}
					}
					// Each diff is applied to the order held by the workspace object read at the
					// start of this push, so when several diffs are present each one starts again
					// from that order and the last write is the one that remains.
					val reorderedWorkspaceApplicationIds = workspace.visibleApplicationOrder.reorder(diffApplicationOrder)
					workspaceRepository.reorderWorkspaceApplications(
						workspaceId = workspace.id,
						newApplicationOrder = reorderedWorkspaceApplicationIds
					)
				}

				// The home screen is told once per workspace, and only if at least one application
				// order diff arrived.
				if (updated.diffApplicationOrder.orEmpty().isNotEmpty()) {
					sessionMutator.postHomescreenDataChangedToBus()
				}
			}
		}

		workspacePayload.applications.forEach { (applicationId, applicationPayload) ->
			handleAllApplicationTableCreatesAndDestroysAndOrderChanges(
				applicationId = applicationId,
				applicationPayload = applicationPayload,
				isFromOwnClient = isFromOwnClient,
				originatingCrudReqInfo = originatingCrudReqInfo
			)
			handleAllApplicationPageCreatesAndDestroysAndOrderChanges()
		}
	}

	private fun handleAllApplicationTableCreatesAndDestroysAndOrderChanges(
		applicationId: ApplicationId,
		applicationPayload: ApiApplicationChangesPayload,
		isFromOwnClient: Boolean,
		originatingCrudReqInfo: ApiOriginatingCrudReqInfoForPushPayload
	) {
		// Tables are handled only for applications that are stored locally and have a non-empty
		// visible table order; this snapshot is also the base for the table reorder below.
		val application = applicationRepository.getApplication(applicationId.value)
		if (application != null && application.visibleTableOrder.isNotEmpty()) {
			applicationPayload.tables.forEach { (tableId, tablePayload) ->
				if (tablePayload.destroyed) {
					tableRepository.deleteTable(
						applicationId = applicationId,
						tableId = tableId,
						isFromOwnClient = isFromOwnClient
					)
				}
			}

			applicationPayload.updated?.also { updated ->
				updated.diffTableOrder?.firstOrNull()?.also { diffTableOrder ->
					var tableHasBeenSetAsActive = false
					// Creations are walked in ascending index order, so when several tables are
					// created in one push from this client, the one at the lowest index becomes
					// the active table.
					diffTableOrder.createdIdsAtIndices.entries
						.sortedBy { (_, createdIndex) -> createdIndex }
						.forEach { (createdId, _) ->
							val tableId = createdId.assertModelIdType<TableId>()
							// A table that is already stored isn't replaced from its create
							// payload, but it still reaches the creation handler below.
							val table = tableRepository.getTable(applicationId = applicationId, tableId = tableId)
							applicationPayload.tables[tableId]?.let { tablePayload ->
								if (table == null) {
									tablePayload.created?.also { createdTable ->
										tableRepository.updateTables(
											applicationId = applicationId,
											tables = mapOf(tableId to createdTable.toAppModel())
										)
										if (
											isFromOwnClient &&
											originatingCrudReqInfo.shouldTableCreateBeSetAsActive() &&
											!tableHasBeenSetAsActive
										) {
											tableRepository.updateActiveTableId(applicationId, tableId)
											tableHasBeenSetAsActive = true
										}
									}
								}
								// The creation handler is called for every created id that has a
								// table payload, but only while this application is the active
								// one.
								if (applicationRepository.getActiveApplicationId() == applicationId) {
									modelCreationHandler.updateCreatedTable(
										applicationId = applicationId,
										tablePayload = tablePayload,
										isFromOwnClient = isFromOwnClient
									)
								}
							}
						}

					// The order comes from the application read before the destroys above, with
					// the diff applied to it.
					val reorderedApplicationIds = application.visibleTableOrder.reorder(diffTableOrder)
					tableRepository.updateApplicationTableOrder(
						applicationId = applicationId,
						tableOrder = reorderedApplicationIds
					)
				}
			}

			applicationPayload.tables.forEach { (tableId, tablePayload) ->
				val table = tableRepository.getTable(applicationId = applicationId, tableId = tableId)

				// The table is looked up again after the creates and destroys above, so tables
				// created in this push also get their nested changes handled.
				if (table != null) {
					handleAllTableViewCreatesAndDestroysAndOrderChanges(
						applicationId = applicationId,
						tableId = tableId,
						tablePayload = tablePayload,
						isFromOwnClient = isFromOwnClient
					)
					handleAllTableViewSectionCreatesAndDestroysAndOrderChanges(
						applicationId = applicationId,
						tableId = tableId,
						tablePayload = tablePayload
					)
					handleAllTableColumnCreatesAndDestroysAndOrderChanges(
						applicationId = applicationId,
						tableId = tableId,
						tablePayload = tablePayload,
						isFromOwnClient = isFromOwnClient
					)
					handleAllTableRowCreatesAndDestroysAndOrderChanges(
						applicationId = applicationId,
						tablePayload = tablePayload
					)
				}
			}
		}
	}

	/**
	 * @param tablePayload needed for extracting information (view ID etc) relevant to the view whose changes are being handled
	 */
	private fun handleAllTableViewCreatesAndDestroysAndOrderChanges(
		applicationId: ApplicationId,
		tableId: TableId,
		tablePayload: ApiTableChangesPayload,
		isFromOwnClient: Boolean
	) {
		// Destroys are applied first so that the order handling below works on the remaining
		// views.
		tablePayload.views
			.filter { (_, viewPayload) -> viewPayload.destroyed }
			.forEach { (viewId, _) ->
				viewRepository.deleteTableView(
					tableId = tableId,
					viewId = viewId,
					isFromOwnClient = isFromOwnClient
				)
			}

		// Only the first view order diff is read; its unfiltered created indices are kept for
		// placing created views at the end of this method.
		val tableDiffViewOrderDiffIdArray = tablePayload.updated?.diffViewOrder?.firstOrNull()
		val createdIdsAtIndices = tableDiffViewOrderDiffIdArray?.createdIdsAtIndices.orEmpty()

		// The view order diff can also hold view section ids, which the view section method
		// handles, so a copy restricted to view ids is used here.
		tableDiffViewOrderDiffIdArray?.also { diffIdArray ->
			val diffIdArrayWithOnlyViewIds = diffIdArray.copy(
				deletedIds = diffIdArray.deletedIds.filter { AirtableElementUtils.isViewId(it) },
				movedIdsToIndices = diffIdArray.movedIdsToIndices.filterKeys { AirtableElementUtils.isViewId(it) },
				createdIdsAtIndices = diffIdArray.createdIdsAtIndices.filterKeys { AirtableElementUtils.isViewId(it) },
			)
			diffIdArrayWithOnlyViewIds?.also {
				diffIdArrayWithOnlyViewIds.movedIdsToIndices.forEach { (movedId, destinationIndex) ->
					viewRepository.moveTableView(
						tableId = tableId,
						viewId = movedId.assertModelIdType<ViewId>(),
						targetIndex = destinationIndex
					)
				}

				// views removed from the order whose destroy isn't part of this payload are removed from the more view section
				diffIdArrayWithOnlyViewIds.deletedIds.forEach { deletedId ->
					val viewDestroyOrDissociatedFromViewSectionPayload = tablePayload.views[deletedId.assertModelIdType<ViewId>()]
					// An id that leaves the order without a destroy in this payload, whether it
					// has no view payload or a non-destroy one, is taken out of the more view
					// section instead of being deleted.
					if (viewDestroyOrDissociatedFromViewSectionPayload == null || !viewDestroyOrDissociatedFromViewSectionPayload.destroyed) {
						tableRepository.deleteTableViewFromMoreViewSection(
							applicationId = applicationId,
							tableId = tableId,
							viewId = deletedId.assertModelIdType<ViewId>()
						)
					}
				}

				// Created views are added to the more view section here only when the payload
				// carries no view entries at all, in ascending server index order.
				if (tablePayload.views.isEmpty()) {
					// with no view payloads, the created views are added to the more view section in index order
					diffIdArrayWithOnlyViewIds.createdIdsAtIndices.entries.sortedBy { (_, createdIndex) -> createdIndex }.forEach { (createdId, createdIndex) ->
						tableRepository.addTableViewToMoreViewSection(
							applicationId = applicationId,
							tableId = tableId,
							viewId = createdId.assertModelIdType<ViewId>(),
							serverIndex = createdIndex
						)
					}
				}
			}
		}

		// Views whose create payload arrives are added only if the view isn't already stored.
		val tableViewCreations = tablePayload.views.mapNotNull { (_, view) -> view.created }
		tableViewCreations.forEach { view ->
			if (
				viewRepository.getView(viewId = view.id.assertModelIdType<ViewId>()) == null
			) {
				viewRepository.addOrUpdateView(view.mergeWithExistingView(tableId.value, null))
				// The index comes from the unfiltered created map; a view missing from it is
				// inserted at index 0.
				val createdIndex = createdIdsAtIndices[view.id.value] ?: 0
				viewRepository.addTableView(
					tableId = tableId, viewId = view.id, viewIndex = createdIndex, isFromUserSuccess = isFromOwnClient
				)
			}
		}
	}

	/**
	 * Handles view sections in four passes: destroys, replaced view orders inside sections, moves,
	 * then creations. Moves and creations come from the same view order diff that the view method
	 * reads.
	 */
	private fun handleAllTableViewSectionCreatesAndDestroysAndOrderChanges(
		applicationId: ApplicationId,
		tableId: TableId,
		tablePayload: ApiTableChangesPayload
	) {
		tablePayload.viewSections
			.filter { (_, viewPayload) -> viewPayload.destroyed }
			.forEach { (viewSectionId, _) ->
				tableRepository.deleteTableViewSection(
					applicationId = applicationId,
					tableId = tableId,
					viewSectionId = viewSectionId
				)
			}

		// Only the first view order update of each section is used, and it replaces that section's
		// view order as a whole.
		tablePayload.viewSections
			.forEach { (viewSectionId, viewSectionChangesPayload) ->
				viewSectionChangesPayload.updated?.updateViewSectionViewOrder?.firstOrNull()?.also { updateViewSectionViewPayload ->
					tableRepository.updateTableViewSectionViewOrder(
						applicationId = applicationId,
						tableId = tableId,
						viewSectionId = viewSectionId,
						newViewOrder = updateViewSectionViewPayload.viewOrder
					)
				}
			}

		// Only ids recognised as view section ids are moved; view ids in the same diff are handled
		// by the view method.
		tablePayload.updated?.diffViewOrder?.firstOrNull()?.also { diffIdArray ->
			diffIdArray.movedIdsToIndices?.forEach { (movedObjectId, destinationIndex) ->
				if (AirtableElementUtils.isViewSectionId(movedObjectId)) {
					tableRepository.moveTableViewSection(
						applicationId = applicationId,
						tableId = tableId,
						viewSectionId = movedObjectId.assertModelIdType<ViewSectionId>(),
						targetIndex = destinationIndex
					)
				}
			}
		}

		// Section creations are applied in ascending index order; a section is added only when its
		// payload includes a create, and the add call itself skips sections that already exist.
		// The list built by map isn't used.
		tablePayload.updated?.diffViewOrder?.firstOrNull()?.createdIdsAtIndices?.entries?.sortedBy { (_, createdIndex) ->
			createdIndex
		}?.map { (createdObjectId, destinationIndex) ->
			if (AirtableElementUtils.isViewSectionId(createdObjectId)) {
				tablePayload.viewSections[createdObjectId.assertModelIdType<ViewSectionId>()]?.also { viewSection ->
					viewSection.created?.also { createdViewSection ->
						tableRepository.addTableViewSectionIfDoesNotExist(
							applicationId = applicationId,
							tableId = tableId,
							viewSection = toAppModel(createdViewSection),
							targetIndex = destinationIndex
						)
					}
				}
			}
		}
	}

	private fun handleAllTableColumnCreatesAndDestroysAndOrderChanges(
		applicationId: ApplicationId,
		tableId: TableId,
		tablePayload: ApiTableChangesPayload,
		isFromOwnClient: Boolean
	) {
		// Destroyed columns are removed before any order diff is applied.
		tablePayload.columns
			.filter { (_, columnPayload) -> columnPayload.destroyed }
			.forEach { (columnId, _) ->
				columnRepository.deleteTableColumn(
					applicationId = applicationId,
					tableId = tableId,
					columnId = columnId,
					isFromOwnClient = isFromOwnClient
				)
			}

		// For each view with a column order diff, the table's column ids are read again, so diffs
		// from several views in one push are applied one after another to the table-level order.
		tablePayload.views.forEach { (viewId, viewPayload) ->
			viewPayload.updated?.diffColumnOrder?.firstOrNull()?.also { diffColumnOrder ->
				val originalColumnOrder = tableRepository.getTable(applicationId, tableId)?.columnIds
				// Nothing is written for a view when the table is no longer stored.
				originalColumnOrder?.reorder(diffColumnOrder)?.also { reorderedColumnOrder ->
					tableRepository.updateTableColumnOrder(
						applicationId = applicationId,
						tableId = tableId,
						newColumnIds = reorderedColumnOrder
					)
					viewRepository.getView(viewId)?.also { existingView ->
						if (!existingView.columnOrder.isNullOrEmpty() && !isFromOwnClient) {
							viewRepository.updateViewColumnOrder(
								viewId = viewId.value,
								columnOrder = existingView.columnOrder.reorder(diffColumnOrder)
							)
						}
					}
				}
			}
		}

		// A column is created from its payload only when it isn't stored yet; known columns are
		// left as they are.
		tablePayload.columns
			.forEach { (columnId, columnPayload) ->
			columnRepository.getColumn(applicationId, columnId).also {
				if (it == null) {
					columnPayload.created?.also {
						columnRepository.addOrUpdateColumns(applicationId, listOf(toAppModel(it, applicationId.value, tableId.value)))
					}
				}
			}
		}
	}

	private fun handleAllTableRowCreatesAndDestroysAndOrderChanges(
		applicationId: ApplicationId,
		tablePayload: ApiTableChangesPayload
	) {
		// Rows with a destroy flag are deleted before any row order diff is applied.
		tablePayload.rows
			.filter { (_, rowPayload) -> rowPayload.destroyed }
			.forEach { (rowId, _) ->
				rowRepository.deleteRow(
					applicationId = applicationId,
					rowId = rowId.value
				)
			}

		tablePayload.views.forEach { (viewId, viewPayload) ->
			val view = viewRepository.getView(viewId)
			// Views that aren't stored or have no visible rows are skipped, so their row order
			// diffs are dropped.
			val viewRowIds = view?.visibleRowIds?.takeIf { it.isNotEmpty() }
			viewRowIds?.also {
				viewPayload.updated?.diffRowOrder?.firstOrNull()?.also { diffRowOrder ->
					val originalVisibleRowIds = viewRowIds.orEmpty()
					val hiddenRowIds = diffRowOrder.newlyHiddenIds.toSet()
					// Newly visible ids that aren't in the current list are appended before the
					// diff is applied. For example, rows [r1, r2] with newly visible [r2, r3] and
					// newly hidden [r1] give [r1, r2, r3] as the base, and r1 is removed after
					// reordering.
					val rowsThisUserCannotSee = diffRowOrder.newlyVisibleIds - originalVisibleRowIds
					val reorderedVisibleRowIds = originalVisibleRowIds + rowsThisUserCannotSee
					val reorderedRowIds = reorderedVisibleRowIds.reorder(diffRowOrder).filterNot { it in hiddenRowIds }
					// The view and table data are updated only when the resulting order differs
					// from the stored one.
					if (viewRowIds != reorderedRowIds) {
						viewRepository.updateViewRowOrder(
							viewId = viewId.value,
							newRowOrder = reorderedRowIds.map { RowId(it.assertModelIdType<RowId>().value) }
						)
						tableDataManager.triggerRowOrderChanged(viewId)
					}
				}
			}
		}

		// Only rows that aren't stored yet and carry a create payload are added, holding just
		// their id. The add call runs even when this list is empty, and it uses NoNotifyEvent.
		tablePayload.rows.filter {
			rowRepository.getRowOrNull(applicationId = applicationId.value, rowId = it.key.value) == null
		}.mapNotNull {
			it.value.created?.let { apiCreatedRow ->
				Row(
					id = apiCreatedRow.id
				)
			}
		}.also {
			rowRepository.addOrUpdateRows(applicationId = applicationId, rows = it, updateEvent = NoNotifyEvent)
		}
	}

	private fun handleAllApplicationPageCreatesAndDestroysAndOrderChanges() {
		return
	}
}

/*
 * Builds the view state for editing one multiline text cell, identified by the activity extras.
 * Five streams are combined: the app blanket, the table-to-row-unit map, the column, the cell's
 * server value and the user's edit permission. Any change in these streams recomputes the state.
 * The combined flow is shared in the view model scope while collected, and repeated states are
 * dropped.
 */
package com.telsavik.airtable.activity.recorddetail.activities

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityViewModelCompanion
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.DeletedColumn
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.column
import com.telsavik.airtable.navigation.core.IntentKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted
import javax.inject.Inject

class EditMultiLineTextViewModel @Inject constructor(
	applicationRepository: ApplicationRepository,
	private val rowRepository: RowRepository,
	columnRepository: ColumnRepository,
	rowUnitRepository: RowUnitRepository,
	permissionsManager: PermissionsManager,
	savedStateHandle: SavedStateHandle,
) : ViewModel() {
	/**
	 * Every stream below is keyed by these extras, so they are resolved during construction,
	 * before any stream is built.
	 */
	private val extras: IntentKey.EditMultilineText by savedStateHandle.activityExtra()

	private val appBlanketStream = applicationRepository
		.streamAppBlanketById(extras.applicationId)
	private val tableIdToRowUnitStream = rowUnitRepository
		.streamTableIdToRowUnit(extras.applicationId)

	private val columnStream = columnRepository.streamAbstractColumnById(
		applicationId = extras.applicationId,
		columnId = extras.columnId,
	)

	// Seeds the stream with the current cell value before server updates arrive.
	private val serverCellValueStream = rowRepository.streamServerCellValue(
		applicationId = extras.applicationId,
		rowId = extras.rowId,
		columnId = extras.columnId,
	).onStart {
		// A one-off read of the cell value is emitted first, so the editor can render before the
		// server stream pushes anything; the distinctUntilChanged after it drops a server emission
		// equal to that first value.
		emit(
			rowRepository.getCellValue(
				applicationId = extras.applicationId.stringValue,
				rowId = extras.rowId.stringValue,
				columnId = extras.columnId.stringValue,
			)
		)
	}.distinctUntilChanged()

	/**
	 * With a page bundle, permission is checked for this exact cell in that bundle and reduced to
	 * whether it allows EDIT; without one, column-wide edit permission is used instead.
	 */
	private val canUserEditFieldStream: Flow<Boolean> = extras.pageBundleId?.let { pageBundleId ->
		permissionsManager.streamUserCellPermissionInApplication(
			applicationId = extras.applicationId,
			pageBundleId = pageBundleId,
			tableId = extras.tableId,
			columnId = extras.columnId,
			isElementReadOnly = false,
		).map { userCellPermission ->
			userCellPermission.can(PermissionLevel.EDIT)
		}
	} ?: permissionsManager.streamCanUserEditColumnFieldValues(
		applicationId = extras.applicationId,
		columnId = extras.columnId,
	)

	/**
	 * combine waits until each of the five streams has emitted once, then recomputes on any later
	 * emission; WhileSubscribed stops the upstream streams when nothing collects.
	 */
	val uiState: Flow<EditMultiLineTextViewState> = combine(
		appBlanketStream,
		tableIdToRowUnitStream,
		columnStream,
		serverCellValueStream,
		canUserEditFieldStream,
	) { appBlanket, tableIdToRowUnit, abstractColumn, serverCellValue, canUserEditField ->
		val column = abstractColumn.column()

		// All three checks must pass. For example, a user with edit rights on a column since
		// changed to another type gets ConfigurationChanged. The type check also makes column
		// non-null for Render.
		if (canUserEditField && abstractColumn !is DeletedColumn && column?.type == ColumnType.MULTILINE_TEXT) {
			EditMultiLineTextViewState.Render(
				title = column.name.orEmpty(),
				appBlanket = appBlanket,
				tableIdToRowUnit = tableIdToRowUnit,
				column = column,
				value = serverCellValue,
			)
		} else {
			// Losing edit permission, deleting the column or changing its type all end here.
			EditMultiLineTextViewState.ConfigurationChanged
		}
	}.shareIn(
		scope = viewModelScope,
		started = SharingStarted.WhileSubscribed(),
	).distinctUntilChanged()

	companion object : ActivityViewModelCompanion<IntentKey.EditMultilineText>
}

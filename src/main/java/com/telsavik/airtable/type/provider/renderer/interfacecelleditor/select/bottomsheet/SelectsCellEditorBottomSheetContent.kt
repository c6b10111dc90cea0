/*
 * Shows the select cell editor bottom sheet for the cell named by the navigation arguments, driven
 * by the view model's UI state. Each time this function composes, it passes the application, page
 * bundle, page, table, row, column and cell editor element IDs to the view model's Subscribe. The
 * state it collects is handed to LoadableContent, which shows a loading box until a loaded state
 * arrives and then shows the loaded sheet.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.telsavik.airtable.common.ui.compose.component.bottomsheet.AirtableBottomSheetDefaults
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.heightInBottomSheetScreenPercentageMax
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs

/**
 * Bottom sheet UI composable for editing select cell values.
 * Combines the Subscribe logic with UI rendering.
 */
@Composable
fun SelectsCellEditorBottomSheetContent(
	viewModel: SelectCellEditorBottomSheetContentViewModel,
	navArgs: InterfacesCellUpdateArgs,
	onDismiss: () -> Unit,
) {
	// collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
	// state updates are read while the screen is in the background.
	val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
	val applicationId = navArgs.applicationId
	val pageBundleId = navArgs.pageBundleId
	val rowId = navArgs.rowId
	val columnId = navArgs.columnId

	// This sets up the subscriptions.
	viewModel.Subscribe(
		applicationId = applicationId,
		pageBundleId = pageBundleId,
		pageId = navArgs.pageId,
		tableId = navArgs.tableId,
		rowId = rowId,
		columnId = columnId,
		cellEditorElementId = navArgs.cellEditorElementId,
	)

	// The loading box is at least as tall as the sheet's default maximum height. The loaded
	// content is instead capped at a share of the screen height by
	// heightInBottomSheetScreenPercentageMax.
	LoadableContent(
		state = uiState,
		useFullSizeLoadingScreen = false,
		loadingBoxMinHeight = AirtableBottomSheetDefaults.DefaultSheetMaxHeight,
		loadedContent = { loadedState ->
			LoadedSelectCellEditorBottomSheetUiState(
				uiState = loadedState,
				onDismiss = onDismiss,
				modifier = Modifier.heightInBottomSheetScreenPercentageMax(),
			)
		}
	)
}

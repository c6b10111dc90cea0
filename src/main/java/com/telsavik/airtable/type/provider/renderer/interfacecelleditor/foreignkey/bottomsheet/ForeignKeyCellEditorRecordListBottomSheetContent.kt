/*
 * Shows the bottom sheet for editing a linked-record cell in an interface. The view model turns
 * the cell update arguments into a stream of display data, and a loading box is shown until that
 * data arrives. Once loaded, the sheet lists the cell's linked records, each of which can be
 * unlinked or opened on a record detail page. Below the list it places at most one action button.
 * That button either opens the caller's sheet for linking another existing record, or navigates to
 * a record creation page prefilled with the edited cell's identity.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.AirtableBottomSheetDefaults
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.common.ui.compose.component.button.AirtableButton
import com.telsavik.airtable.common.ui.compose.component.button.AirtableButtonDefaults
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.usecase.ForeignKeyInterfaceCellEditorDisplayData
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.LinkedRecordsList
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.forms.ApiForeignCellPrefill

/**
 * Public entry point; the view model comes from scopedViewModel unless the caller passes one in.
 */
@Composable
public fun ForeignKeyCellEditorRecordListBottomSheetContent(
	cellUpdateArgs: InterfacesCellUpdateArgs,
	showLinkNewRecordBottomSheet: () -> Unit,
	modifier: Modifier = Modifier,
	viewModel: ForeignKeyCellEditorRecordListBottomSheetContentViewModel = scopedViewModel(),
) {
	// Keying remember on cellUpdateArgs keeps one flow across recompositions, so collection
	// restarts only when a different cell is edited; calling streamUiState directly would build a
	// new flow on every recomposition.
	val uiState by remember(cellUpdateArgs) {
		viewModel.streamUiState(cellUpdateArgs)
	}.collectAsStateWithLifecycle()
	// The loading placeholder keeps at least the half-screen height from
	// AirtableBottomSheetDefaults; the caller's modifier is applied here, and the loaded content
	// gets a fresh Modifier.
	LoadableContent(
		state = uiState,
		loadedContent = { uiState ->
			LoadedContent(
				uiState,
				viewModel::unlinkForeignRecord,
				showLinkNewRecordBottomSheet,
				Modifier,
			)
		},
		modifier = modifier,
		loadingBoxMinHeight = AirtableBottomSheetDefaults.HalfScreenHeight,
	)
}

/**
 * unlinkForeignRecord takes the full cell coordinates, so the record list below only has to report
 * which foreign row was chosen; the rest is filled in from uiState.
 */
@Composable
private fun LoadedContent(
	uiState: ForeignKeyInterfaceCellEditorDisplayData,
	unlinkForeignRecord: (
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		foreignRowId: RowId,
		pagesContext: ApiPagesContext,
	) -> Unit,
	showLinkNewRecordBottomSheet: () -> Unit,
	modifier: Modifier,
) {
	// Read once from the composition and shared by the record list and the button row, so both
	// navigate through the same callbacks.
	val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
	DetailBottomSheetContainer(
		titleText = uiState.headerText,
		modifier = modifier,
		maxHeight = AirtableBottomSheetDefaults.PercentageMaxHeight,
	) {
		// weight(1f) gives the list the room left over inside the height-capped container, so the
		// button row after it keeps its space when many records are linked.
		LinkedRecordsList(
			applicationId = uiState.applicationId,
			rowId = uiState.rowId,
			orderedVisibleColumnIds = uiState.columnOrder,
			foreignRowsWithTitle = uiState.foreignRowWithTitles,
			foreignTableId = uiState.foreignTableId,
			foreignTableRowUnit = uiState.foreignTableRowUnit,
			canUnlinkRecord = uiState.variantCanUnLinkRow,
			unlinkForeignRecord = { foreignRowId: RowId ->
				unlinkForeignRecord(
					uiState.applicationId,
					uiState.tableId,
					uiState.rowId,
					uiState.columnId,
					foreignRowId,
					uiState.pagesContext,
				)
			},
			showSnackbar = { },
			openLinkedRecord = { foreignRowId: RowId ->
				uiState.foreignPageId?.let {
					// Opening a record needs the foreign table's record page; when foreignPageId
					// is null a tap does nothing. No entry page is passed, and the current page
					// bundle is sent as the entry bundle.
					navigationCallbacks.navigateToRecordDetail(
						applicationId = uiState.applicationId.stringValue,
						entryPageId = null,
						recordPageId = it.stringValue,
						entryPageBundleId = uiState.pagesContext.pageBundleId.stringValue,
						rowId = foreignRowId.stringValue,
					)
				}
			},
			modifier = Modifier
				.weight(1f)
		)
		ButtonContainer(uiState, showLinkNewRecordBottomSheet, navigationCallbacks)
	}
}

@Composable
private fun ButtonContainer(
	data: ForeignKeyInterfaceCellEditorDisplayData,
	showLinkNewRecordBottomSheet: () -> Unit,
	navigationCallbacks: InterfaceNavigationCallbacks,
) {
	// Linking wins over creating: with both flags true only the link button shows. Creating also
	// needs a form page id, so isEligibleToCreateNewRecord true with createRowPageId null shows no
	// button, as do both flags false.
	when {
		data.isEligibleToLinkNewRecord -> {
			LinkNewRecordButton(data, showLinkNewRecordBottomSheet)
		}
		data.isEligibleToCreateNewRecord && data.createRowPageId != null -> {
			// These ids come from the global InterfacePageContext, the page hosting the editor,
			// not from uiState; the prefill carries the edited cell's column, row and table to the
			// creation page.
			val entryPageId = InterfacePageContext.entryPageId
			val pageBundleId = InterfacePageContext.pageBundleId
			val pageId = InterfacePageContext.pageId
			InterfaceAddNewRowButton(
				rowUnit = data.foreignTableRowUnit,
				onClick = {
					navigationCallbacks.navigateToRecordCreationPage(
						applicationId = data.applicationId.stringValue,
						pageId = data.createRowPageId.stringValue,
						// Without an entry page, the current page is used instead.
						homePageId = (entryPageId ?: pageId).stringValue,
						entryPageBundleId = pageBundleId.stringValue,
						parentForeignCellPrefill = ApiForeignCellPrefill(
							foreignColumnId = data.columnId,
							foreignRowId = data.rowId,
							foreignTableId = data.tableId,
						),
					)
				}
			)
		}
		else -> Unit
	}
}

/**
 * Draws a divider over one full-width button labelled with the
 * CREATE_NEW_FOREIGN_KEY_TEXT_VIA_FORM string for the given row unit, so the wording follows the
 * foreign table's row unit.
 */
@Composable
public fun InterfaceAddNewRowButton(
	rowUnit: RowUnit,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
		modifier = modifier.fillMaxWidth(),
	) {
		HorizontalDivider()
		// Foreground and background theme colors are swapped, giving a filled button in the
		// inverse of the normal text colors.
		AirtableButton(
			backgroundColor = AirtableTheme.colors.foreground.default,
			contentColor = AirtableTheme.colors.background.default,
			text = getRowUnitString(RowUnitStringsResource.CREATE_NEW_FOREIGN_KEY_TEXT_VIA_FORM, rowUnit),
			onClick = onClick,
			modifier = Modifier.fillMaxWidth(),
			shape = AirtableButtonDefaults.roundedShapeMedium,
			enabled = true,
		)
	}
}

/**
 * Same layout as InterfaceAddNewRowButton, but labelled with LINK_NEW_FOREIGN_KEY_IN_DETAIL_VIEW
 * and wired straight to the caller's sheet-opening callback.
 */
@Composable
private fun LinkNewRecordButton(
	data: ForeignKeyInterfaceCellEditorDisplayData,
	showLinkNewRecordBottomSheet: () -> Unit,
) {
	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
		modifier = Modifier.fillMaxWidth(),
	) {
		HorizontalDivider()
		AirtableButton(
			backgroundColor = AirtableTheme.colors.foreground.default,
			contentColor = AirtableTheme.colors.background.default,
			text = getRowUnitString(RowUnitStringsResource.LINK_NEW_FOREIGN_KEY_IN_DETAIL_VIEW, data.foreignTableRowUnit),
			onClick = showLinkNewRecordBottomSheet,
			modifier = Modifier.fillMaxWidth(),
			shape = AirtableButtonDefaults.roundedShapeMedium,
			enabled = true,
		)
	}
}

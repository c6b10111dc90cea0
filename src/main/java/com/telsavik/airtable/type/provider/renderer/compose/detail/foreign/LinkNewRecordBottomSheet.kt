/*
 * Builds a bottom sheet for picking a row from a foreign table to link to the current cell, or for
 * creating a new row there. LinkNewRecordBottomSheet collects the view model's streams (linkable
 * rows, the foreign table's row unit, column order and search text) and sends the request metadata
 * to it. It then passes all of this state to LinkNewRecordBottomSheetContent inside a
 * DetailBottomSheetContainer. InBaseLinkNewRecordBottomSheet wraps the sheet and turns "create"
 * into an addNewRecord call followed by closing the sheet. CreateNewRecordButton chooses between
 * two create buttons, and ForeignRows lays out the candidate rows, each in its own keyed
 * view-model scope.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.AirtableBottomSheetDefaults
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.common.ui.compose.component.button.AirtableButtonDefaults
import com.telsavik.airtable.common.ui.compose.component.button.AirtableButton
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingBox
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.rememberViewModelScopeOwner
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.uimodels.ForeignRowWithTitle

/**
 * Renames several flags on the way down: showCreateButton becomes canCreateNewRecords, isEditable
 * becomes canLinkMultipleRecords, and allowNewRecord becomes inBase. allowNewRecord defaults to
 * false, so the interface-style flow applies unless a caller opts in.
 */
@Composable
fun LinkNewRecordBottomSheet(
    tableId: TableId,
    columnId: ColumnId,
    rowId: RowId,
    metadata: RequestMetadata,
    columnIds: List<ColumnId>?,
    modifier: Modifier = Modifier,
    closeBottomSheetEditor: () -> Unit,
    showCreateButton: Boolean,
    isEditable: Boolean,
    onCreateNewRecord: (String) -> Unit,
    allowNewRecord: Boolean = false,
    viewModel: LinkNewRecordViewModel = scopedViewModel(),
) {
    // Starts as null before the first emission, so "nothing received yet" stays distinct from an
    // emitted empty list.
    val linkableRows = viewModel.linkableRowsStream.collectAsStateWithLifecycle(null)
    // RECORD is used until the foreign table's unit arrives, so the title has a value on the first
    // frame.
    val rowUnit = viewModel.foreignTableRowUnitStream.collectAsStateWithLifecycle(RowUnit.RECORD)
    // A non-null columnIds from the caller replaces the view model's column order.
    // rememberUpdatedState wraps it so both branches yield a State<List<ColumnId>> that follows
    // the latest argument.
    val orderedColumnIds = if (columnIds == null) {
        viewModel.columnOrderStream.collectAsStateWithLifecycle(emptyList())
    } else {
        rememberUpdatedState(columnIds)
    }

    val searchText = viewModel.searchTextState.collectAsStateWithLifecycle()
    // derivedStateOf only notifies readers when the trimmed text actually changes; typing "abc "
    // after "abc" still yields "abc", so readers do not recompose.
    val trimmedSearchText = remember { derivedStateOf { searchText.value.trim() } }

    // Created at this level so the list's scroll position is kept when the sheet content
    // recomposes.
    val lazyListState = rememberLazyListState()
    // Keyed on metadata, so setMetaData runs on first composition and again only when metadata
    // changes, not on every recomposition.
    LaunchedEffect(metadata) {
        viewModel.setMetaData(metadata)
    }

    DetailBottomSheetContainer(
        titleText = getRowUnitString(
            stringResource = RowUnitStringsResource.LINK_NEW_FOREIGN_KEY_IN_DETAIL_VIEW,
            rowUnit = rowUnit.value,
        ),
        modifier = modifier,
        maxHeight = AirtableBottomSheetDefaults.PercentageMaxHeight,
    ) {
        // The new-record title is the trimmed search text, so what the user typed becomes the
        // proposed title.
        LinkNewRecordBottomSheetContent(
            viewModel = viewModel,
            foreignRows = linkableRows,
            canCreateNewRecords = showCreateButton,
            inBase = allowNewRecord,
            onCreateNewRecord = onCreateNewRecord,
            searchText = searchText,
            metadata = metadata,
            lazyListState = lazyListState,
            tableId = tableId,
            columnId = columnId,
            rowId = rowId,
            canLinkMultipleRecords = isEditable,
            closeBottomSheetEditor = closeBottomSheetEditor,
            foreignTableRowUnit = rowUnit,
            visibleColumnOrder = orderedColumnIds,
            newRecordTitle = trimmedSearchText,
        )
    }
}

/**
 * onClick reads the newRecordTitle of the current composition. The in-base variant also shows that
 * title, while the interface variant only passes it to the callback.
 */
@Composable
internal fun CreateNewRecordButton(
    isInBase: Boolean,
    newRecordTitle: String,
    unit: RowUnit,
    onCreateNewRecord: (String) -> Unit,
) {
    val onClick = {
        onCreateNewRecord(newRecordTitle)
    }

    when {
        isInBase -> {
            InBaseAddNewRowButton(newRecordTitle, unit, onClick)
        }

        else -> {
            InterfaceAddNewRowButton(unit, onClick)
        }
    }
}

/**
 * Always enables the in-base create flow. Creating a record calls addNewRecord with the metadata's
 * application and foreign table ids plus this row and column, then closes the sheet. The same
 * viewModel instance is passed down, so the sheet's streams and the create call share one view
 * model.
 */
@Composable
fun InBaseLinkNewRecordBottomSheet(
    tableId: TableId,
    columnId: ColumnId,
    rowId: RowId,
    metadata: RequestMetadata,
    columnIds: List<ColumnId>?,
    modifier: Modifier = Modifier,
    closeBottomSheetEditor: () -> Unit,
    showCreateButton: Boolean,
    isEditable: Boolean,
    viewModel: LinkNewRecordViewModel = scopedViewModel()
) {
    LinkNewRecordBottomSheet(
        tableId = tableId,
        columnId = columnId,
        rowId = rowId,
        metadata = metadata,
        columnIds = columnIds,
        modifier = modifier,
        closeBottomSheetEditor = closeBottomSheetEditor,
        showCreateButton = showCreateButton,
        isEditable = isEditable,
        onCreateNewRecord = { newRecordTitle ->
            viewModel.addNewRecord(
                applicationId = metadata.applicationId,
                foreignTableId = metadata.foreignTableId,
                rowId = rowId,
                columnId = columnId,
                title = newRecordTitle,
            )
            closeBottomSheetEditor()
        },
        viewModel = viewModel,
        allowNewRecord = true,
    )
}

/**
 * Placeholder shown for an empty search result, pinned to the top of the available space.
 */
@Composable
fun NoForeignRowResultsBox() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        Text(
            text = stringResource(R.string.search_result_empty),
            modifier = Modifier
                .padding(vertical = Spacing.medium)
                .fillMaxWidth(),
            color = AirtableTheme.colors.grayExtended.dark1,
            textAlign = TextAlign.Center,
            style = AirtableTheme.typography.text.defaultNormal,
        )
    }
}

/**
 * Loading indicator placeholder, pinned to the top like the empty-result box.
 */
@Composable
fun ForeignRowsLoadingBox() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        DefaultLoadingBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.medium),
            loadingIconSize = IconSizes.large,
        )
    }
}

@Composable
fun ForeignRows(
    applicationId: ApplicationId,
    orderedVisibleColumnIds: List<ColumnId>,
    foreignRows: List<ForeignRowWithTitle>,
    lazyListState: LazyListState,
    foreignTableId: TableId,
    onIndexShown: (Int) -> Unit,
    onLinkNewRecordClicked: (ForeignRowWithTitle) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Lets each row get its own view-model scope, keyed by row id, so RecordCards do not share
    // view-model state.
    val owner = rememberViewModelScopeOwner()

    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(Spacing.normal),
    ) {
        // An empty item has no height, but spacedBy still adds Spacing.normal after it, which
        // leaves a gap above the first row.
        item {
        }

        // LazyColumn keys must be unique, so each rowId may appear only once in foreignRows.
        // Keying by rowId keeps an item's effect and scope attached to its row when the list
        // changes.
        itemsIndexed(
            items = foreignRows,
            key = { _, rowWithTitle -> rowWithTitle.rowId },
        ) { index, rowWithTitle ->
            // Runs once each time the item enters composition, reporting its index as shown.
            LaunchedEffect(Unit) {
                // index counts within foreignRows, not the header item. Because the effect is
                // keyed on Unit, a row that stays composed while its position shifts is not
                // reported again.
                onIndexShown(index)
            }
            // Uses the row id's string form as the scope key, matching the list key, so a row
            // keeps its scope across recompositions.
            owner.KeyedViewModelScope(rowWithTitle.rowId.stringValue) {
                // A null title becomes "" for the loading title.
                RecordCard(
                    loadingTitle = rowWithTitle.title.orEmpty(),
                    row = rowWithTitle.row,
                    applicationId = applicationId,
                    orderedVisibleColumnIds = orderedVisibleColumnIds,
                    foreignTableId = foreignTableId,
                    modifier = Modifier.clickable { onLinkNewRecordClicked(rowWithTitle) },
                )
            }
        }

        // Trailing empty item that adds the same spacing below the last row.
        item {
        }
    }
}

/**
 * The whole full-width box is the tap target, not just the icon and text.
 */
@Composable
fun InBaseAddNewRowButton(
    newRecordTitle: String,
    rowUnit: RowUnit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = Spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative icon with no content description; the text beside it carries the meaning
            // for accessibility.
            Icon(
                painter = painterResource(R.drawable.ic_plus),
                contentDescription = null,
                modifier = Modifier
                    .size(IconSizes.normal),
            )
            Spacer(modifier = Modifier.width(Spacing.xsmall))

            // A blank title (for example "" or "   ") selects the wording without a title.
            // Otherwise the title is formatted into the string, so "Acme" appears inside the
            // label.
            val styledText = when {
                newRecordTitle.isBlank() -> getRowUnitString(
                    stringResource = RowUnitStringsResource.ADD_NEW_EMPTY_FOREIGN_KEY,
                    rowUnit = rowUnit,
                )

                else -> getRowUnitString(
                    stringResource = RowUnitStringsResource.ADD_NEW_FOREIGN_KEY,
                    rowUnit = rowUnit,
                    newRecordTitle,
                )
            }

            Text(
                text = styledText,
                style = AirtableTheme.typography.header.xsmall,
            )
        }
    }
}

/**
 * A divider sits above a full-width button. Its label does not include the typed title.
 */
@Composable
fun InterfaceAddNewRowButton(
    rowUnit: RowUnit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        HorizontalDivider()

        // Foreground and background theme colors are swapped, which gives the button inverted
        // colors. It is always enabled.
        AirtableButton(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onClick,
            backgroundColor = AirtableTheme.colors.foreground.default,
            contentColor = AirtableTheme.colors.background.default,
            enabled = true,
            shape = AirtableButtonDefaults.roundedShapeMedium,
            text = getRowUnitString(
                stringResource = RowUnitStringsResource.CREATE_NEW_FOREIGN_KEY_TEXT_VIA_FORM,
                rowUnit = rowUnit,
            ),
        )
    }
}

/**
 * Preview with the default RECORD unit and a click handler that does nothing.
 */
@Preview
@Composable
private fun InterfaceAddNewRowButtonPreview() {
    AirtableTheme {
        InterfaceAddNewRowButton(RowUnit.RECORD, {})
    }
}

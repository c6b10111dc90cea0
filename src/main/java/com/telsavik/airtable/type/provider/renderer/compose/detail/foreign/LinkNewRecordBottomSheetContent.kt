/*
 * Renders the body of a bottom sheet for linking records: a search bar on top, a list of foreign
 * rows in the middle, a divider, and an optional create button at the bottom. The search text goes
 * to the view model through setSearchText. Rows, search text, row unit, column order and
 * new-record title arrive as State values, so each one recomposes only the parts that read it.
 * Tapping a row calls linkNewRecord on the view model. When only one record may be linked, the
 * sheet is then closed.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetSearchbar
import com.telsavik.airtable.common.ui.compose.component.dividers.ThinHorizontalDivider
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.uimodels.ForeignRowWithTitle

import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun ColumnScope.LinkNewRecordBottomSheetContent(
    viewModel: LinkNewRecordViewModel,
    foreignRows: State<List<ForeignRowWithTitle>?>,
    canCreateNewRecords: Boolean,
    inBase: Boolean,
    onCreateNewRecord: (recordTitle: String) -> Unit,
    searchText: State<String>,
    metadata: RequestMetadata,
    lazyListState: LazyListState,
    tableId: TableId,
    columnId: ColumnId,
    rowId: RowId,
    canLinkMultipleRecords: Boolean,
    closeBottomSheetEditor: () -> Unit,
    foreignTableRowUnit: State<RowUnit>,
    visibleColumnOrder: State<List<ColumnId>>,
    newRecordTitle: State<String>,
) {
    // The remember(viewModel) key keeps the same lambda instance across recompositions, as long as
    // the view model does not change.
    DetailBottomSheetSearchbar(
        modifier = Modifier.sentryTag(tag = "LinkNewRecordBottomSheet").fillMaxWidth(),
        searchText = searchText.value,
        onValueChange = remember(viewModel) { { viewModel.setSearchText(it) } },
    )
    // A weight of 1f gives the list all the height left over by the search bar, the divider and
    // the optional button.
    AnimatedContent(
        targetState = foreignRows.value,
        modifier = Modifier.sentryTag(tag = "LinkNewRecordBottomSheet").weight(weight = 1f),
        label = "ForeignRowsAnimatedContent",
        // Only animate between the loading, empty and populated states.
        contentKey = remember(foreignRows) {
            {
                // The key maps null to 0, any empty list to 1 (the match uses list equality), and
                // any non-empty list to 2. For example, going from 3 rows to 20 rows keeps key 2,
                // so the content updates in place without an animation.
                when (foreignRows.value) {
                    null -> 0
                    emptyList<ForeignRowWithTitle>() -> 1
                    else -> 2
                }
            }
        },
        content = { rows ->
            when {
                // A null value means no response has been folded into the list yet, so a loading
                // box is shown.
                rows == null -> ForeignRowsLoadingBox()
                rows.isEmpty() -> NoForeignRowResultsBox()
                else -> {
                    // This name is used for a row whose title is null or empty, in the unit of the
                    // foreign table.
                    val fallbackRowName = getRowUnitString(RowUnitStringsResource.UNNAMED_RECORD, foreignTableRowUnit.value)
                    // The pages context comes from the metadata. When it is null, the view model
                    // takes its in-base path.
                    ForeignRows(
                        applicationId = metadata.applicationId,
                        orderedVisibleColumnIds = visibleColumnOrder.value,
                        foreignRows = rows,
                        lazyListState = lazyListState,
                        foreignTableId = metadata.foreignTableId,
                        onIndexShown = viewModel::onIndexShown,
                        onLinkNewRecordClicked = { foreignRow: ForeignRowWithTitle ->
                            viewModel.linkNewRecord(
                                metadata.applicationId,
                                tableId,
                                columnId,
                                rowId,
                                foreignRow.rowId,
                                foreignRowDisplayName = foreignRow.title?.takeIf { it.isNotEmpty() } ?: fallbackRowName,
                                pagesContext = metadata.getPageContextOrNull(),
                            )
                            if (!canLinkMultipleRecords) {
                                // Only one record can be linked, so the editor closes after linking it.
                                closeBottomSheetEditor.invoke()
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        },
    )
    ThinHorizontalDivider()

    // When new records cannot be created, the button is left out entirely and the divider ends the
    // sheet.
    if (canCreateNewRecords) {
        CreateNewRecordButton(
            isInBase = inBase,
            newRecordTitle = newRecordTitle.value,
            unit = foreignTableRowUnit.value,
            onCreateNewRecord = onCreateNewRecord,
        )
    }
}

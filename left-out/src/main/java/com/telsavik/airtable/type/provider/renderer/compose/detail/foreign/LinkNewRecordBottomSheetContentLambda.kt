/*
 * Picks what the link-record bottom sheet shows from a nullable list of foreign rows and wires row
 * taps to the view model. A null list means loading, and an empty list means no results. Any other
 * list is drawn with ForeignRows, which reports shown indices to viewModel.onIndexShown. A tap
 * links the chosen foreign row to the row given by tableId, columnId and rowId, and then may close
 * the sheet. Reading foreignTableRowUnit and visibleColumnOrder through State values during
 * composition lets their changes redraw the sheet.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.uimodels.ForeignRowWithTitle

@Suppress("RemoveExplicitTypeArguments")
internal class LinkNewRecordBottomSheetContentLambda(
    private val metadata: RequestMetadata,
    private val lazyListState: LazyListState,
    private val viewModel: LinkNewRecordViewModel,
    private val tableId: String,
    private val columnId: String,
    private val rowId: String,
    private val canLinkMultipleRecords: Boolean,
    private val closeBottomSheetEditor: () -> kotlin.Unit,
    private val foreignTableRowUnit: State<RowUnit>,
    private val visibleColumnOrder: State<List<ColumnId>>,
) {
    /**
     * animatedContentScope is not used here, so the output depends only on rows and the captured
     * state.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, rows: List<ForeignRowWithTitle>?) {
        // Null is checked before emptiness, so isEmpty and the else branch only ever see a
        // non-null list.
        when {
            rows == null -> ForeignRowsLoadingBox()
            rows.isEmpty() -> NoForeignRowResultsBox()
            else -> {
                // Computed once per composition and used only when a tapped row's title is null or
                // its string form is empty.
                val fallbackRowName = getRowUnitString(
                    resourceId = RowUnitStringsResource.UNNAMED_RECORD,
                    rowUnit = foreignTableRowUnit.value,
                )
                // For each tap, the row name is the title's string when it is non-empty, and
                // otherwise the fallback. A null title, or one whose string is empty, therefore
                // links under the unnamed-record text. linkNewRecord runs before
                // closeBottomSheetEditor, so the link call is made even when the sheet then
                // closes.
                ForeignRows(
                    applicationId = metadata.applicationId,
                    orderedVisibleColumnIds = visibleColumnOrder.value,
                    items = rows,
                    rowScrollerLazyListState = lazyListState,
                    foreignTableId = metadata.foreignTableId,
                    onIndexShown = viewModel::onIndexShown,
                    onLinkNewRecordClicked = { foreignRow: ForeignRowWithTitle ->
                        viewModel.linkNewRecord(
                            metadata.applicationId,
                            tableId,
                            columnId,
                            rowId,
                            foreignRow.rowId,
                            rowName = foreignRow.title?.toString()?.takeIf { it.isNotEmpty() } ?: fallbackRowName,
                            pageContext = metadata.pageContextOrNull,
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
    }
}

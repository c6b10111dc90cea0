/*
 * Fills a lazy list with drill-down records, showing one spinner item until state arrives and then
 * one card per item. Each card draws its title, up to two main-content cells and an optional
 * attachment through the renderers the item holds per column. Each row sits in a view-model scope
 * keyed by its row id string. Each row also gets a click modifier that opens the record detail
 * page when one is configured, reading navigation callbacks and page identifiers from the current
 * composition.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.ViewModelScopeOwner
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.cards.RecordRowLayout
import com.telsavik.airtable.interfaces.screens.drilldown.DrillDownItem
import com.telsavik.airtable.interfaces.screens.drilldown.DrillDownListState
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

/**
 * The limit is applied before missing renderers are skipped. With main columns A, B, C where A has
 * no renderer, only B is shown, not B and C.
 */
private const val MAX_SHOWN_COLUMNS = 2

fun LazyListScope.drillDownListBuilder(
    viewModelScopeOwner: ViewModelScopeOwner,
    recordDetailPageId: PageId?,
    uiState: DrillDownListState?,
) {
    // A null state means nothing is loaded yet, so the list holds just the spinner. A loaded but
    // empty item list adds no items at all, not even an empty message.
    if (uiState == null) {
        item {
            Box(modifier = Modifier.fillMaxWidth().padding(Spacing.medium), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        // This return keeps the item loop below from running on a null state.
        return
    }
    // Every row reports the same null content type, so all rows are treated as one kind for reuse.
    items(items = uiState.items, contentType = { null }) { drillDownItem ->
        viewModelScopeOwner.KeyedViewModelScope(key = drillDownItem.row.rowId.stringValue) {
            // Padding comes before the click modifier, so the top gap sits outside the clickable
            // area.
            DrillDownItemRow(
                titleColumnId = uiState.titleColumnId,
                attachmentColumnId = uiState.attachmentColumnId,
                mainContentColumnIds = uiState.mainContentColumnIds,
                columnTypeOptionsByColumnId = uiState.columnTypeOptionsByColumnId,
                drillDownItem = drillDownItem,
                modifier = Modifier.fillMaxWidth()
                    .padding(top = Spacing.medium)
                    .onOpenRecordDetailClick(
                        recordDetailPageId = recordDetailPageId,
                        rowId = drillDownItem.row.rowId,
                    ),
            )
        }
    }
}

/**
 * A single row in the drill down list.
 */
@Composable
private fun DrillDownItemRow(
    titleColumnId: ColumnId?,
    attachmentColumnId: ColumnId?,
    mainContentColumnIds: List<ColumnId>,
    columnTypeOptionsByColumnId: Map<ColumnId, ColumnTypeOptions?>,
    drillDownItem: DrillDownItem,
    modifier: Modifier = Modifier,
) {
    // The attachment slot receives null, not an empty lambda, when no attachment column is set or
    // the item has no visible renderer for it.
    RecordRowLayout(
        modifier = modifier,
        mainContent = {
            // Title
            if (titleColumnId != null) {
                // The title appears only when a title column is set and this item has a visible
                // renderer for it. Otherwise no title or placeholder is drawn.
                val cellRenderer = drillDownItem.visibleCardRendererByColumnId[titleColumnId]
                if (cellRenderer != null) {
                    cellRenderer.LevelsViewTitleView(
                        cellValueWithUpdateSource = drillDownItem.getCellValueWithUpdateSource(titleColumnId),
                        options = columnTypeOptionsByColumnId[titleColumnId],
                        modifier = Modifier,
                    )
                }
            }

            // Main Content
            mainContentColumnIds.take(MAX_SHOWN_COLUMNS).forEach { columnId ->
                val renderer = drillDownItem.visibleCardRendererByColumnId[columnId] ?: return@forEach
                // The options lookup may yield null for a column absent from the map, and the
                // renderer is passed that null as is.
                renderer.LevelsViewRowView(
                    cellValueWithUpdateSource = drillDownItem.getCellValueWithUpdateSource(columnId),
                    options = columnTypeOptionsByColumnId[columnId],
                    modifier = Modifier,
                )
            }
        },
        attachmentContent = attachmentColumnId?.let { attachmentId ->
            drillDownItem.visibleCardRendererByColumnId[attachmentId]?.let { renderer ->
                {
                    // The attachment uses the same row view as the main-content cells, just placed
                    // in the layout's attachment slot.
                    renderer.LevelsViewRowView(
                        cellValueWithUpdateSource = drillDownItem.getCellValueWithUpdateSource(attachmentId),
                        options = columnTypeOptionsByColumnId[attachmentId],
                        modifier = Modifier,
                    )
                }
            }
        },
    )
}

/**
 * Modifier extension that adds click handling for opening record detail.
 * Leaves the modifier unchanged when there is no record detail page.
 *
 * @param recordDetailPageId The ID of the record detail page to navigate to
 * @param rowId The ID of the record that was clicked
 */
fun Modifier.onOpenRecordDetailClick(
    recordDetailPageId: PageId?,
    rowId: RowId,
): Modifier = composed {
    // Without a detail page, the receiver is returned unchanged, so the row gets no click handling
    // or ripple.
    if (recordDetailPageId == null) return@composed this

    // These values are read during composition so the remember keys below see the current
    // callbacks and page identifiers.
    val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
    val applicationId = InterfacePageContext.applicationId
    val pageId = InterfacePageContext.pageId
    val pageBundleId = InterfacePageContext.pageBundleId
    // The lambda is rebuilt only when one of these six inputs changes, which keeps the click
    // handler identical across recompositions.
    val onClick = remember(navigationCallbacks, applicationId, pageId, recordDetailPageId, pageBundleId, rowId) {
        {
            navigationCallbacks.navigateToRecordDetail(
                applicationId.stringValue,
                pageId.stringValue,
                recordDetailPageId.stringValue,
                pageBundleId.stringValue,
                rowId.stringValue,
            )
            // The explicit Unit makes the lambda a () -> Unit, as clickable requires, whatever the
            // navigation call returns.
            Unit
        }
    }

    clickable(onClick = onClick)
}

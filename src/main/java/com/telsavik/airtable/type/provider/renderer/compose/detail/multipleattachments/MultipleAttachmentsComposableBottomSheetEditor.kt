/*
 * Renders the bottom-sheet editor for a multiple-attachments field by handing the cell value, the
 * field's type options and its edit level to MultipleAttachmentsDetailView. The composable reads
 * navigation callbacks and the current interface page and bundle ids from composition locals, and
 * turns the ids into an optional pages context. The injected callbacks object serves as the view's
 * callbacks and also supplies the record coordinates for opening an attachment fullscreen.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.interfaces.context.LocalInterfacePageBundleId
import com.telsavik.airtable.interfaces.context.LocalInterfacePageId
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.http.models.interfaces.ApiPagesContext

import provider.base.CellEditorBottomSheetArguments

/**
 * Attachments fill a fixed grid this many columns wide, so 9 attachments lay out as rows of 4, 4
 * and 1.
 */
private const val ATTACHMENT_COLUMN_COUNT = 4

/**
 * The callbacks' application, table, row and column ids address the fullscreen view, so they
 * should describe the cell being edited.
 */
class MultipleAttachmentsComposableBottomSheetEditor(
    private val callbacks: MultipleAttachmentsDetailViewCallbacks
) : ComposableDetailViewRenderer.BottomSheetEditor {

    @Suppress("LongParameterList")
    @Composable
    override fun BottomSheetEditorView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
        modifier: Modifier,
        args: CellEditorBottomSheetArguments
    ) {
        // These locals come from the nearest provider above this composable, and a change in any
        // of them recomposes the editor.
        val interfaceNavigationCallbacks = LocalInterfaceNavigationCallbacks.current
        val interfacePageId = LocalInterfacePageId.current
        val interfacePageBundleId = LocalInterfacePageBundleId.current
        // Only inside an interface page, where both page and bundle ids are known
        val interfaceContext = if (interfacePageId != null && interfacePageBundleId != null) {
            ApiPagesContext(
                pageId = interfacePageId,
                pageBundleId = interfacePageBundleId
            )
        } else {
            // Outside an interface page the detail view gets no pages context.
            null
        }
        MultipleAttachmentsDetailView(
            callbacks = this.callbacks,
            cellValueWithUpdateSource = cellValueWithUpdateSource,
            columnTypeOptions = columnConfiguration.column.typeOptions,
            fieldEditLevel = columnConfiguration.fieldEditLevel,
            pagesContext = interfaceContext,
            cells = GridCells.Fixed(ATTACHMENT_COLUMN_COUNT),
            onAttachmentClick = remember(interfaceNavigationCallbacks, this) {
                { attachmentId: AttachmentId ->
                    interfaceNavigationCallbacks.openIntentKey(
                        IntentKey.FullscreenAttachment(
                            applicationId = this.callbacks.applicationId,
                            tableId = this.callbacks.tableId,
                            rowId = this.callbacks.rowId,
                            columnId = this.callbacks.columnId,
                            attachmentId = attachmentId
                        )
                    )
                }
            },
            modifier = modifier
                .padding(
                    horizontal = Spacing.large,
                    vertical = Spacing.normal
                ),
        )
    }
}

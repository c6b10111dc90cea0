/*
 * Renders a multiple-attachments field on the record detail screen: DetailView wraps
 * MultipleAttachmentsDetailView in the column's field header and turns an attachment click into a
 * fullscreen-attachment intent. The bottom-sheet editor and card element renderer are built from
 * the same callbacks object and this renderer, so all three views share one source of application,
 * table, row and column ids.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.navigation.core.IntentKey

import io.sentry.compose.SentryModifier.sentryTag

import provider.base.CellEditorBottomSheetArguments

class MultipleAttachmentsComposableDetailViewRenderer(
    val callbacks: MultipleAttachmentsDetailViewCallbacks,
) : ComposableDetailViewRenderer() {

    /**
     * Built once per renderer instance, using the same callbacks as the detail view.
     */
    override val bottomSheetEditor: BottomSheetEditor =
        MultipleAttachmentsComposableBottomSheetEditor(callbacks)

    /**
     * Receives this renderer itself as its argument.
     */
    override val cardElementRenderer: CardElementRenderer =
        CardElementRendererImpl(this)

    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier,
    ) {
        // The Sentry tag is chained before the caller's modifier, so the tag covers the whole
        // header-wrapped view.
        WithColumnFieldHeader(columnConfiguration, Modifier.sentryTag("DetailView").then(modifier), true) {
            // The inner view gets a fresh tagged modifier, not the caller's, which the header
            // already used, and pagesContext is null. The click lambda is remembered against
            // recordDetailCellCallbacks and this renderer, so it is rebuilt only when either
            // changes. On click it reads the four ids from callbacks and adds the clicked
            // attachment id.
            MultipleAttachmentsDetailView(
                callbacks = callbacks,
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                columnTypeOptions = columnConfiguration.column.typeOptions,
                fieldEditLevel = columnConfiguration.fieldEditLevel,
                pagesContext = null,
                modifier = Modifier.sentryTag("DetailView"),
                onAttachmentClick = remember(recordDetailCellCallbacks, this@MultipleAttachmentsComposableDetailViewRenderer) {
                    { attachmentId: AttachmentId ->
                        recordDetailCellCallbacks.startIntentKey(
                            IntentKey.FullscreenAttachment(
                                applicationId = this@MultipleAttachmentsComposableDetailViewRenderer.callbacks.applicationId,
                                tableId = this@MultipleAttachmentsComposableDetailViewRenderer.callbacks.tableId,
                                rowId = this@MultipleAttachmentsComposableDetailViewRenderer.callbacks.rowId,
                                columnId = this@MultipleAttachmentsComposableDetailViewRenderer.callbacks.columnId,
                                attachmentId = attachmentId,
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Kept in the companion, so the size can be read without a renderer instance.
     */
    companion object {
        /**
         * The size of an attachment thumbnail.
         */
        internal val attachmentThumbnailSize = 44.dp
    }
}

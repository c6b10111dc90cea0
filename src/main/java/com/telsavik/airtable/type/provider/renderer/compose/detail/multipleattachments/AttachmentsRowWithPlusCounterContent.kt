/*
 * Shows the attachments of one cell in a detail view as a row of thumbnails with a plus counter,
 * or as an empty card element when there are none. On each composition it subscribes a scoped view
 * model with the cell value, the ids from the renderer's callbacks and the column options. It then
 * reads the view model's UI state as lifecycle-aware Compose state and hands the list to
 * GalleryNonTitleColumnContent to draw.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.compose.component.row.RowWithPlusCounter
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.columntypes.ui.compose.EmptyCardElement
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage.MultipleAttachmentsCardCoverViewModel
import io.sentry.compose.SentryModifier.sentryTag

internal class AttachmentsRowWithPlusCounterContent(
    private val modifier: Modifier,
    private val cellValueWithUpdateSource: CellValueWithUpdateSource,
    private val renderer: MultipleAttachmentsComposableDetailViewRenderer,
    private val columnTypeOptions: ColumnTypeOptions?,
    private val cardElementRenderer: CardElementRendererImpl,
) : @Composable () -> Unit {

    @Composable
    private fun collectedAttachments(): List<MultipleAttachmentsCardElementState>? {
        val viewModel = scopedViewModel<MultipleAttachmentsCardCoverViewModel>()
        // This call runs again on every recomposition of this function, each time passing the
        // current cell value and ids.
        viewModel.Subscribe(
            cellValueWithUpdateSource,
            renderer.callbacks.applicationId,
            renderer.callbacks.tableId,
            renderer.callbacks.rowId,
            renderer.callbacks.columnId,
            columnTypeOptions,
        )
        // collectAsStateWithLifecycle collects uiState only while the lifecycle is at least
        // STARTED and recomposes on each new value; a null state is returned unchanged.
        return viewModel.uiState.collectAsStateWithLifecycle().value
    }

    @Composable
    override fun invoke() {
        val collectedAttachments = collectedAttachments()
        // A null state and an empty list both lead to the empty card.
        if (!collectedAttachments.isNullOrEmpty()) {
            // The caller's modifier is applied to the row and again to each thumbnail, but only
            // the row gets the Sentry tag.
            RowWithPlusCounter(
                spaceBetween = Spacing.normal,
                modifier = Modifier.sentryTag("AttachmentsRowWithPlusCounter").then(modifier),
                content = GalleryNonTitleColumnContent(
                    attachments = collectedAttachments,
                    cardElementRenderer = cardElementRenderer,
                    modifier = modifier
                )
            )
        } else {
            EmptyCardElement(modifier = Modifier.sentryTag("AttachmentsRowWithPlusCounter").then(modifier))
        }
    }
}

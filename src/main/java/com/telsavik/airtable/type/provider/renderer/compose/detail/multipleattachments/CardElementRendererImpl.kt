/*
 * Draws a multiple-attachments cell on compact surfaces, namely cards, grids, row lists, gallery
 * and kanban covers, calendar events, the inbox and row activity. It does this by implementing
 * CardElementRenderer around the owning renderer, whose callbacks supply the application, table,
 * row and column ids. Most surfaces get a scoped view model, call Subscribe with the current cell
 * value and those ids, and then read its uiState through a lifecycle-aware collector before
 * branching on it. Single thumbnails go through BaseCardElementView and AttachmentThumbnail.
 * Attachment lists go through AttachmentsRowWithPlusCounter, and covers are handed to
 * MultipleAttachmentCardCoverImageView.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.telsavik.airtable.common.ui.compose.component.attachments.ErrorAttachmentPlaceholder
import com.telsavik.airtable.common.ui.compose.component.row.RowWithPlusCounter
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.KeyedViewModelStoreScope
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer.CardElementRenderer.DisplayContext
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.ui.compose.EmptyCardElement
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.interfaces.CoverFitType
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage.CardCoverErrorView
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage.MultipleAttachmentCardCoverImageView
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage.MultipleAttachmentsCardCoverViewModel

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Keeps the parent renderer only to read its callbacks ids and to pass it on to content objects;
 * this instance is also handed to those objects as cardElementRenderer.
 */
internal class CardElementRendererImpl(private val renderer: MultipleAttachmentsComposableDetailViewRenderer) :
    ComposableDetailViewRenderer.CardElementRenderer {

    /**
     * Shared by CardElementView and LinkedRecordCardView, which differ only in the modifier they
     * build before calling here.
     */
    @Composable
    private fun BaseCardElementView(
        options: ColumnTypeOptions?,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        modifier: Modifier,
    ) {
        val viewModel: MultipleAttachmentsCardElementViewModel = scopedViewModel()
        // Subscribe runs on every composition of this function with the latest cell value, so the
        // view model sees value changes without any separate trigger.
        viewModel.Subscribe(
            cellValueWithUpdateSource = cellValueWithUpdateSource,
            applicationId = renderer.callbacks.applicationId,
            tableId = renderer.callbacks.tableId,
            rowId = renderer.callbacks.rowId,
            columnId = renderer.callbacks.columnId,
            options = options
        )

        // Reading .value here makes this composable recompose whenever the view model emits a new
        // state, and collection follows the lifecycle instead of running while the screen is
        // stopped.
        val cardElementState = viewModel.uiState.collectAsStateWithLifecycle().value
        AttachmentThumbnail(
            uiState = cardElementState,
            modifier = modifier
        )
    }

    /*
        Shows the attachment thumbnail: the preview image once loaded, or an error placeholder
     */
    @Composable
    internal fun AttachmentThumbnail(
        uiState: MultipleAttachmentsCardElementState,
        modifier: Modifier = Modifier,
    ) {
        // Loading and NoAttachments emit nothing, so the caller's modifier, including its size, is
        // not applied and the slot takes no space until a preview or an error arrives.
        when (uiState) {
            MultipleAttachmentsCardElementState.Loading -> Unit
            MultipleAttachmentsCardElementState.NoAttachments -> Unit
            is MultipleAttachmentsCardElementState.Loaded -> {
                Box(
                    modifier = modifier.size(MultipleAttachmentsComposableDetailViewRenderer.attachmentThumbnailSize),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The preview is drawn centred inside a box of the fixed thumbnail size.
                    AttachmentImage(uiState.preview, Alignment.Center, 0.dp)
                }
            }

            // The placeholder is sized from a fresh Modifier rather than the caller's, so extra
            // modifiers such as clipping or an aspect ratio do not reach it; only the fixed
            // thumbnail size applies.
            MultipleAttachmentsCardElementState.Error -> {
                ErrorAttachmentPlaceholder(
                    iconTint = ColorFilter.tint(AirtableTheme.colors.quietest),
                    modifier = Modifier.size(MultipleAttachmentsComposableDetailViewRenderer.attachmentThumbnailSize)
                )
            }
        }
    }

    @Composable
    override fun CardElementView(
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        options: ColumnTypeOptions?,
        displayContext: DisplayContext,
        modifier: Modifier,
    ) {
        // Sizing here and again in AttachmentThumbnail uses the same value, so the Loaded box ends
        // up exactly attachmentThumbnailSize on both sides.
        val constrainingModifier = modifier
            .size(MultipleAttachmentsComposableDetailViewRenderer.attachmentThumbnailSize)

        BaseCardElementView(options, cellValueWithUpdateSource, constrainingModifier)
    }

    @Composable
    private fun AttachmentsRowWithPlusCounter(
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        options: ColumnTypeOptions?,
        modifier: Modifier,
    ) {
        // The JSON text of the cell value is the store key, so any change to the attachments gives
        // a different key; a null value maps to the empty string.
        val keyForViewModelScope = cellValueWithUpdateSource.value?.toString() ?: ""
        // The content object receives both the parent renderer and this instance, and it draws
        // inside the scope selected by the key above.
        KeyedViewModelStoreScope(
            keyForViewModelScope,
            AttachmentsRowWithPlusCounterContent(
                modifier = modifier,
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                renderer = renderer,
                columnTypeOptions = options,
                cardElementRenderer = this@CardElementRendererImpl
            )
        )
    }

    @Composable
    override fun GridElementView(
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        options: ColumnTypeOptions?,
        displayContext: DisplayContext,
        modifier: Modifier,
    ) {
        // Grid cells, LevelsV2 rows and kanban non-title fields all share the same attachments row
        // with a plus counter.
        AttachmentsRowWithPlusCounter(cellValueWithUpdateSource, options, modifier)
    }

    @Composable
    override fun LevelsV2RowView(
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        options: ColumnTypeOptions?,
        modifier: Modifier,
    ) {
        AttachmentsRowWithPlusCounter(cellValueWithUpdateSource, options, modifier)
    }

    @Composable
    override fun LinkedRecordCardView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        modifier: Modifier,
    ) {
        // fillMaxHeight followed by aspectRatio(1f) gives a square whose side is the available
        // height; for example, a 40dp tall slot yields 40×40. The later size() in
        // AttachmentThumbnail is coerced to these incoming constraints, so the square wins.
        val constrainingModifier = modifier
            .fillMaxHeight()
            .aspectRatio(1f)

        // Options come from the column configuration here, because this entry point has no options
        // parameter.
        BaseCardElementView(
            options = columnConfiguration.column.typeOptions,
            cellValueWithUpdateSource = cellValueWithUpdateSource,
            modifier = constrainingModifier
        )
    }

    @Composable
    override fun GalleryCoverView(
        options: ColumnTypeOptions?,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        fitType: CoverFitType,
        navigationCallbacks: InterfaceNavigationCallbacks,
        modifier: Modifier,
    ) {
        // The gallery cover gets the caller's navigation callbacks, while the kanban cover below
        // passes null for them.
        MultipleAttachmentCardCoverImageView(
            callbacks = renderer.callbacks,
            columnTypeOptions = options,
            cellValueWithUpdateSource = cellValueWithUpdateSource,
            fitType = fitType,
            navigationCallbacks = navigationCallbacks,
            modifier = modifier
        )
    }

    @Composable
    override fun KanbanCoverView(
        options: ColumnTypeOptions?,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        fitType: CoverFitType,
        modifier: Modifier,
    ) {
        MultipleAttachmentCardCoverImageView(
            callbacks = renderer.callbacks,
            columnTypeOptions = options,
            cellValueWithUpdateSource = cellValueWithUpdateSource,
            fitType = fitType,
            navigationCallbacks = null,
            modifier = modifier
        )
    }

    @Composable
    override fun GalleryNonTitleColumnView(
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        options: ColumnTypeOptions?,
        modifier: Modifier,
    ) {
        // This view model exposes a nullable attachment list rather than the card element state
        // used elsewhere in this class.
        val viewModel =
            scopedViewModel<MultipleAttachmentsCardCoverViewModel>()
        viewModel.Subscribe(
            cellValueWithUpdateSource = cellValueWithUpdateSource,
            applicationId = renderer.callbacks.applicationId,
            tableId = renderer.callbacks.tableId,
            rowId = renderer.callbacks.rowId,
            columnId = renderer.callbacks.columnId,
            columnTypeOptions = options
        )

        val attachments = viewModel.uiState.collectAsStateWithLifecycle().value

        // A null or empty list shows EmptyCardElement; otherwise the attachments are laid out in a
        // row with a plus counter and Spacing.normal between items.
        if (!attachments.isNullOrEmpty()) {
            RowWithPlusCounter(
                content = GalleryNonTitleColumnContent(
                    attachments = attachments,
                    cardElementRenderer = this@CardElementRendererImpl,
                    modifier = modifier
                ),
                spaceBetween = Spacing.normal,
                modifier = modifier
            )
        } else {
            EmptyCardElement(modifier = modifier)
        }
    }

    @Composable
    override fun KanbanNonTitleColumnView(
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        options: ColumnTypeOptions?,
        isSelected: Boolean,
        modifier: Modifier,
    ) {
        AttachmentsRowWithPlusCounter(cellValueWithUpdateSource, options, modifier)
    }

    @Composable
    override fun CalendarEventThumbnailView(
        options: ColumnTypeOptions?,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        navigationCallbacks: InterfaceNavigationCallbacks,
        fitType: CoverFitType,
        modifier: Modifier,
    ) {
        // Subscribes in the same way as BaseCardElementView but branches on the state itself, so
        // errors and loaded previews use calendar-specific views.
        val viewModel: MultipleAttachmentsCardElementViewModel =
            scopedViewModel()
        viewModel.Subscribe(
            cellValueWithUpdateSource = cellValueWithUpdateSource,
            applicationId = renderer.callbacks.applicationId,
            tableId = renderer.callbacks.tableId,
            rowId = renderer.callbacks.rowId,
            columnId = renderer.callbacks.columnId,
            options = options
        )
        val cardElementState = viewModel.uiState.collectAsStateWithLifecycle().value

        when (cardElementState) {
            MultipleAttachmentsCardElementState.Error -> {
                // The calendar error case uses the cover error view rather than the thumbnail
                // placeholder used in AttachmentThumbnail.
                CardCoverErrorView(modifier = modifier)
            }

            MultipleAttachmentsCardElementState.Loading -> Unit
            MultipleAttachmentsCardElementState.NoAttachments -> Unit

            is MultipleAttachmentsCardElementState.Loaded -> {
                // The named arguments state, fitType and modifier do not match this override's
                // parameters, so this call resolves to a different function that takes the loaded
                // state, not a recursive call.
                CalendarEventThumbnailView(
                    state = cardElementState,
                    fitType = fitType,
                    modifier = modifier
                )
            }
        }
    }

    @Composable
    override fun InboxRowView(
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        options: ColumnTypeOptions?,
        modifier: Modifier,
    ) {
        // Clipping is applied before the branch, so both the thumbnail and the gray box get small
        // rounded corners.
        val viewModifier = modifier
            .clip(shape = RoundedCornerShape(CornerRadii.small))
        val cellValue = cellValueWithUpdateSource.value
        // Only a JsonNull value takes the gray-box branch; any other value is drawn through
        // CardElementView with the inbox display context.
        if (cellValue !is JsonNull) {
            CardElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                options = options,
                displayContext = DisplayContext.InboxContext,
                modifier = viewModifier
            )
        } else {
            // The gray box keeps the fixed thumbnail size so that rows without attachments line up
            // with rows that have them.
            Box(
                modifier = viewModifier
                    .background(AirtableTheme.colors.grayExtended.light2)
                    .size(MultipleAttachmentsComposableDetailViewRenderer.attachmentThumbnailSize)
            )
        }
    }

    @Composable
    override fun RowActivityThumbnailView(
        element: JsonElement?,
        options: ColumnTypeOptions?,
        attachmentId: AttachmentId,
        modifier: Modifier,
    ) {
        // Each attachment id gets its own view model store.
        KeyedViewModelStoreScope(key = attachmentId.value) {
            // The content object is built and invoked at once with (), so it draws inside the
            // scope keyed by this attachment id; it receives the raw element, which may be null,
            // instead of a CellValueWithUpdateSource.
            RowActivityThumbnailViewLambda(
                modifier = modifier,
                cellValue = element,
                renderer = renderer,
                columnTypeOptions = options,
                attachmentId = attachmentId,
                outer = this@CardElementRendererImpl
            )()
        }
    }
}

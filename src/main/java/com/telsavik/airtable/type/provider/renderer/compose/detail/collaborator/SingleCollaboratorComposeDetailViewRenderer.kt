/*
 * Renders a single-collaborator column in the record detail view and on cards, and supplies that
 * column's bottom-sheet editor and filter sheet. Both views resolve the cell through
 * callbacks.rememberSingleCollaboratorInfo and show a CollaboratorPill with the full display name,
 * using a localized unknown-user string as the fallback. Tapping the detail field calls
 * openBottomSheetEditor, which leads to SingleCollaboratorBottomSheetEditor; that editor writes
 * changes through rendererStringSetValueCallbacks. PostSelectCloseDelayMs, declared at the bottom,
 * is the pause the editor waits after a selection before closing.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.columns.collaborator.rememberCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorDefaults
import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorPill
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.EmptyCardElement
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.ClickableFocusableFieldContainer
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererStringSetValueCallbacks

import io.sentry.compose.SentryModifier.sentryTag

import provider.base.CellEditorBottomSheetArguments
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer.CardElementRenderer.DisplayContext

/**
 * Only callbacks is kept as a property; applicationId, columnId and
 * rendererStringSetValueCallbacks are used once, to build the editor and filter renderer below.
 */
class SingleCollaboratorComposeDetailViewRenderer(
    private val callbacks: CollaboratorRendererCallbacks,
    applicationId: String,
    columnId: ColumnId,
    rendererStringSetValueCallbacks: RendererStringSetValueCallbacks,

) : ComposableDetailViewRenderer() {
    /**
     * Built once when the renderer is constructed, so every editor sheet opened from this renderer
     * shares the same application, column and write callbacks.
     */
    override val bottomSheetEditor: BottomSheetEditor =
        SingleCollaboratorBottomSheetEditor(applicationId, columnId, rendererStringSetValueCallbacks)
    /**
     * Declared with the concrete type rather than the base interface, so callers holding this
     * class can read its columnId directly.
     */
    override val filterBottomSheetRenderer: SingleCollaboratorFilterBottomSheetRenderer =
        SingleCollaboratorFilterBottomSheetRenderer(columnId)

    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier,
    ) {
        // A null result means there is no collaborator to show, and the field then falls back to
        // an empty spacer below.
        val collaboratorInfo = callbacks.rememberSingleCollaboratorInfo(cellValueWithUpdateSource)
        // Read here, in composable scope, because getFullDisplayName is a plain call that needs
        // the fallback text already resolved.
        val unknownUserString = stringResource(R.string.collaborator_field_unknown_user)
        // The Sentry tag is applied first and the caller's modifier is chained after it, so the
        // caller's sizing and padding still apply.
        WithColumnFieldHeader(columnConfiguration, Modifier.sentryTag("DetailView").then(modifier)) {
            // Opens the editor with no extra arguments, so the sheet always starts from its
            // default state.
            ClickableFocusableFieldContainer(
                fieldEditLevel = columnConfiguration.fieldEditLevel,
                onClick = {
                    openBottomSheetEditor(CellEditorBottomSheetArguments.None)
                },
                modifier = Modifier.sentryTag("DetailView"),
                {},
                Alignment.CenterVertically,
            ) {
                if (collaboratorInfo != null) {
                    CollaboratorPill(
                        modifier = Modifier
                            .sentryTag("DetailView")
                            .then(Modifier.padding(vertical = Spacing.xxsmall)),
                        image = rememberCollaboratorPillImage(collaboratorInfo),
                        mentionText = collaboratorInfo.getFullDisplayName(unknownUserString),
                        isCollaboratorDeactivated = collaboratorInfo.isDeactivated,
                    )
                } else {
                    // Keeps the field at its minimum height when no collaborator is set
                    Spacer(
                        Modifier
                            .sentryTag("DetailView")
                            .then(Modifier.height(CollaboratorDefaults.collaboratorFieldMinHeight))
                    )
                }
            }
        }
    }

    /**
     * Uses the same lookup and pill as the detail view but takes no callbacks, so a card cannot
     * open the editor.
     */
    override val cardElementRenderer: CardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            option: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier
        ) {
            val collaboratorInfo = callbacks.rememberSingleCollaboratorInfo(cellValueWithUpdateSource)
            val unknownUserString = stringResource(R.string.collaborator_field_unknown_user)
            // When there is no collaborator, an empty placeholder is drawn only for a levels-view
            // row or a gallery non-title column; in every other display context the card element
            // draws nothing.
            if (collaboratorInfo != null) {
                CollaboratorPill(
                    modifier = Modifier
                        .sentryTag("CardElementView")
                        .then(modifier)
                        .padding(vertical = Spacing.xxsmall),
                    image = rememberCollaboratorPillImage(collaboratorInfo),
                    mentionText = collaboratorInfo.getFullDisplayName(unknownUserString),
                    isCollaboratorDeactivated = collaboratorInfo.isDeactivated,
                )
            } else if (displayContext in setOf(DisplayContext.LevelsViewRowContext, DisplayContext.GalleryViewNonTitleColumnContext)) {
                EmptyCardElement(Modifier.sentryTag("CardElementView").then(modifier))
            }
        }
    }
}

/**
 * Shared with SingleCollaboratorBottomSheetEditor, which waits this many milliseconds after a
 * selection before dismissing the sheet.
 */
internal const val PostSelectCloseDelayMs = 200L

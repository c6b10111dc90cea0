/*
 * Renders one attachment's thumbnail in row activity. When invoked during composition, it gets a
 * card-element view model from scopedViewModel and subscribes it to the cell value, the ids from
 * the renderer's callbacks and the attachment id. It then collects the view model's UI state, and
 * that one state feeds both the outer renderer's thumbnail and a one-line label beneath it.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsCardElementState.Loaded
import kotlinx.serialization.json.JsonElement

/**
 * Row activity thumbnail content: the attachment preview with its label underneath.
 */
internal class RowActivityThumbnailViewLambda(
    private val modifier: Modifier,
    private val cellValue: JsonElement?,
    private val renderer: MultipleAttachmentsComposableDetailViewRenderer,
    private val columnTypeOptions: ColumnTypeOptions?,
    private val attachmentId: AttachmentId,
    private val outer: CardElementRendererImpl,
) {

    /**
     * As an operator invoke, an instance is called like a composable lambda, for example
     * `thumbnail()`.
     */
    @Composable
    operator fun invoke() {
        val vm = scopedViewModel<MultipleAttachmentsCardElementViewModel>()
        // The four ids are read from renderer.callbacks rather than held here, so the row and
        // column shown are whatever those callbacks carry. The raw cell value is wrapped in
        // CellValueWithUpdateSource.
        vm.Subscribe(
            cellValueWithUpdateSource = CellValueWithUpdateSource(cellValue),
            applicationId = renderer.callbacks.applicationId,
            tableId = renderer.callbacks.tableId,
            rowId = renderer.callbacks.rowId,
            columnId = renderer.callbacks.columnId,
            options = columnTypeOptions,
            attachmentId = attachmentId,
        )
        // Delegation with `by` reads the State value, so each new emission recomposes this
        // content, and collection follows the lifecycle.
        val state by vm.uiState.collectAsStateWithLifecycle()

        // Clip and border use the same small rounded shape, so the 1 dp outline follows the
        // clipped corners.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(CornerRadii.small))
                .border(
                    width = 1.dp,
                    color = AirtableTheme.colors.border.default,
                    shape = RoundedCornerShape(CornerRadii.small),
                ),
        ) {
            // weight(1f) gives the thumbnail the height left after the label is measured, which
            // keeps the label at the bottom.
            outer.AttachmentThumbnail(
                uiState = state,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .weight(1f),
            )
            // A state other than Loaded, or a Loaded state with no preview or label, shows an
            // empty string.
            Text(
                text = when (val s = state) {
                    is Loaded -> s.preview?.label ?: ""
                    else -> ""
                },
                modifier = Modifier
                    .padding(
                        horizontal = Spacing.small,
                        vertical = Spacing.xsmall,
                    ),
                color = AirtableTheme.colors.quiet,
                style = AirtableTheme.typography.text.smallStrong,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

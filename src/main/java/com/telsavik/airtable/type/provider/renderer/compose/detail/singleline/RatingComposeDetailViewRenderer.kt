/*
 * Draws a rating column's cell in three places: the record detail field, a bottom sheet editor and
 * a compact card. A single RendererRatingCallbacks object drives all three. Each view turns the
 * raw cell value into a rating through that object and reads the icon, color and maximum from it.
 * The detail and sheet views send a chosen rating back through its setRating. Those two paths use
 * convertRawValueToRating and always draw the rating view. The card uses the nullable variant and
 * falls back to an empty element when that yields null.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.common.ui.compose.component.rating.AirtableRatingBar
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.EmptyCardElement
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import provider.base.CellEditorBottomSheetArguments
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer.CardElementRenderer.DisplayContext

/**
 * Apart from the callbacks reference, the renderer keeps no values of its own, so all three views
 * show whatever icon, color and maximum that object returns.
 */
class RatingComposeDetailViewRenderer(
    private val rendererRatingCallbacks: RendererRatingCallbacks,
) : ComposableDetailViewRenderer() {
    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier,
    ) {
        WithColumnFieldHeader(columnConfiguration, modifier) {
            // Keyed on cellValueWithUpdateSource, so the conversion reruns only when the key
            // changes by equality, not on every recomposition of the header content.
            val intValue = remember(cellValueWithUpdateSource) {
                rendererRatingCallbacks.convertRawValueToRating(cellValueWithUpdateSource)
            }
            // enabled comes straight from isPrimaryColumn. The setRating method reference sends a
            // picked rating to the callbacks object rather than through recordDetailCellCallbacks.
            RatingDetailView(
                enabled = columnConfiguration.isPrimaryColumn,
                fieldEditLevel = columnConfiguration.fieldEditLevel,
                rating = intValue,
                ratingIcon = rendererRatingCallbacks.ratingIcon,
                ratingColor = rendererRatingCallbacks.ratingColor,
                maxRating = rendererRatingCallbacks.maxRating,
                onRatingSet = rendererRatingCallbacks::setRating,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    /**
     * Shows the same rating view and wiring as DetailView, but inside a container titled with the
     * column name instead of under the field header.
     */
    override val bottomSheetEditor = object : BottomSheetEditor {
        @Composable
        override fun BottomSheetEditorView(
            columnConfiguration: DetailColumnDisplayConfiguration,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
            modifier: Modifier,
            args: CellEditorBottomSheetArguments,
        ) {
            // Computed before the container, so its content lambda reads the cached rating rather
            // than converting again.
            val intValue = remember(cellValueWithUpdateSource) {
                rendererRatingCallbacks.convertRawValueToRating(cellValueWithUpdateSource)
            }
            DetailBottomSheetContainer(
                titleText = columnConfiguration.columnName,
                modifier = modifier
            ) {
                // The caller's modifier goes to the container, while the rating view itself just
                // fills the width.
                RatingDetailView(
                    enabled = columnConfiguration.isPrimaryColumn,
                    fieldEditLevel = columnConfiguration.fieldEditLevel,
                    rating = intValue,
                    ratingIcon = rendererRatingCallbacks.ratingIcon,
                    ratingColor = rendererRatingCallbacks.ratingColor,
                    maxRating = rendererRatingCallbacks.maxRating,
                    onRatingSet = rendererRatingCallbacks::setRating,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }

    /**
     * The card is a read-only, compact form: it draws icons at the small size, and clicks are
     * turned off.
     */
    override val cardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier,
        ) {
            // The nullable conversion lets an absent value be told apart from a rating: a cell
            // whose conversion returns null shows EmptyCardElement instead of a bar.
            val intValueOrNull = remember(cellValueWithUpdateSource) {
                rendererRatingCallbacks.convertRawValueToRatingOrNull(cellValueWithUpdateSource)
            }

            if (intValueOrNull != null) {
                // count receives the maximum and rating the value. With maxRating 5 and rating 3,
                // the bar gets five slots, three of them in selectedColorRes and the rest in
                // lightGray4.
                AirtableRatingBar(
                    rating = intValueOrNull,
                    count = rendererRatingCallbacks.maxRating,
                    clickable = false,
                    iconRes = rendererRatingCallbacks.ratingIcon.drawableRes,
                    selectedColorRes = rendererRatingCallbacks.ratingColor.colorRes,
                    unselectedColorRes = R.color.lightGray4,
                    iconSize = IconSizes.small,
                    // Card display is read-only, so selections are ignored.
                    onRatingChanged = {},

                    modifier = modifier
                )
            } else {
                // It gets the same modifier as the bar, so an empty cell follows the caller's
                // layout constraints the same way.
                EmptyCardElement(modifier = modifier)
            }
        }
    }
}

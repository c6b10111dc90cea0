/*
 * Renders a multi-select cell in three places: a compact card element, a full read-only card view,
 * and the record detail view, which can be tapped to edit. Each path turns the cell's JSON value
 * into a list of select ids with the injected decoder, remembered per cell value. It then looks
 * each id up in the column's choices. The bottom sheet editor and the filter renderer are built
 * once at construction from the same decoder. When the column disables colors, pills use
 * SelectItemColor.UNKNOWN instead of the choice's own color.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.row.RowWithPlusCounter
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.EmptyCardElement
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.common.ui.compose.component.select.SelectItemPill
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.ClickableFocusableFieldContainer

import io.sentry.compose.SentryModifier.sentryTag

import kotlinx.serialization.json.JsonElement

import provider.base.CellEditorBottomSheetArguments
import provider.base.DetailRendererConfiguration
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer.CardElementRenderer.DisplayContext

/**
 * The jsonElementToSelectIds function is shared by the editor, the filter renderer and all three
 * views, so every path reads select ids from cell JSON in the same way.
 */
class MultiSelectComposeDetailViewRenderer(
    private val jsonElementToSelectIds: (JsonElement?) -> List<String>,
    detailRendererConfig: DetailRendererConfiguration,
    selectFieldCallbacks: SelectFieldCallbacks,
    asyncCellMetaData: AsyncCellMetaData?,
) : ComposableDetailViewRenderer() {

    /**
     * Only this editor uses the other three constructor arguments; the renderer itself keeps just
     * the decoder.
     */
    override val bottomSheetEditor: BottomSheetEditor = MultiSelectBottomSheetEditor(
        jsonElementToSelectIds,
        detailRendererConfig,
        selectFieldCallbacks,
        asyncCellMetaData,
    )
    /**
     * The filter renderer is given only the decoder.
     */
    override val filterBottomSheetRenderer: MultiSelectFilterBottomSheetRenderer = MultiSelectFilterBottomSheetRenderer(
        jsonElementToSelectIds,
    )

    override val cardElementRenderer: CardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier,
        ) {
            // The decoding is cached and runs again only when the cell value passed to remember
            // changes, not on every recomposition.
            val selectedChoiceIds = remember(cellValueWithUpdateSource.value) {
                jsonElementToSelectIds(cellValueWithUpdateSource.value)
            }
            // If either the options or their choices are null, this is empty, so every id lookup
            // below finds no match and no pills are drawn.
            val choices = options?.choices.orEmpty()
            val shouldDisableColors = options?.disableColors ?: false
            // A gallery non-title column gets the wider normal gap between pills. Every other
            // context, including the gallery title column, gets the extra-small gap.
            val rowGapSpacing = when (displayContext) {
                DisplayContext.GalleryViewNonTitleColumnContext -> Spacing.normal
                else -> Spacing.xsmall
            }
            // With no selected ids, a placeholder is drawn only in the levels row and gallery
            // non-title contexts. In any other context the card element emits nothing. For
            // example, an empty list in a context outside those two draws nothing.
            if (selectedChoiceIds.isNotEmpty()) {
                RowWithPlusCounter(
                    spaceBetween = rowGapSpacing,
                    modifier = Modifier.sentryTag("CardElementView")
                        .then(modifier),
                ) {
                    // Ids without a matching choice are skipped
                    selectedChoiceIds
                        .mapNotNull { id -> choices[id] }
                        .forEach { choice ->
                            val color = remember(choice, shouldDisableColors) {
                                // The color is remembered per choice and flag, so a color string
                                // is parsed again only when the choice or the disable setting
                                // changes.
                                if (shouldDisableColors) {
                                    SelectItemColor.UNKNOWN
                                } else {
                                    SelectItemColor.fromString(choice.color)
                                }
                            }
                            SelectItemPill(
                                text = choice.name,
                                selectItemColor = color,
                                values = PaddingValues(horizontal = Spacing.normal),
                            )
                        }
                }
            } else if (displayContext in setOf(DisplayContext.LevelsViewRowContext, DisplayContext.GalleryViewNonTitleColumnContext)) {
                EmptyCardElement()
            }
        }

        @Composable
        override fun UnabbreviatedView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier,
        ) {
            // This view is always read-only (isFieldEditable is false). It takes its choices and
            // color setting from the passed options, not from a column configuration.
            val selectedChoiceIds = remember(cellValueWithUpdateSource.value) {
                jsonElementToSelectIds(cellValueWithUpdateSource.value)
            }
            MultiSelectComposeDetailView(
                isFieldEditable = false,
                selectIds = selectedChoiceIds,
                selectChoicesById = options?.choices.orEmpty(),
                useUnknownColor = options?.disableColors == true,
                modifier = Modifier.sentryTag("UnabbreviatedView")
                    .then(modifier),
            )
        }
    }

    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier,
    ) {
        // The ids are computed outside the field header so the cached list stays tied only to the
        // cell value.
        val selectedChoiceIds = remember(cellValueWithUpdateSource.value) {
            jsonElementToSelectIds(cellValueWithUpdateSource.value)
        }
        WithColumnFieldHeader(
            columnConfiguration = columnConfiguration,
            modifier = Modifier
                .sentryTag("DetailView")
                .then(modifier),
        ) {
            val fieldEditLevel = columnConfiguration.fieldEditLevel
            // This keeps the same click lambda across recompositions as long as
            // openBottomSheetEditor is unchanged. Tapping opens the editor with
            // CellEditorBottomSheetArguments.None.
            val clickMenu: () -> Unit = remember(openBottomSheetEditor) {
                { openBottomSheetEditor(CellEditorBottomSheetArguments.None) }
            }
            ClickableFocusableFieldContainer(
                fieldEditLevel = fieldEditLevel,
                onClick = clickMenu,
            ) {
                // The choices are cached per column configuration, but disableColors on the next
                // line is read again on each recomposition.
                val choices = remember(columnConfiguration) {
                    columnConfiguration.column.typeOptions?.choices.orEmpty()
                }
                val disableColors = columnConfiguration.column.typeOptions?.disableColors ?: false
                // Whether the field is editable comes from the field's edit level, the same value
                // that controls the surrounding clickable container.
                MultiSelectComposeDetailView(
                    isFieldEditable = columnConfiguration.fieldEditLevel.isEditable,
                    selectIds = selectedChoiceIds,
                    selectChoicesById = choices,
                    useUnknownColor = disableColors,
                )
            }
        }
    }
}

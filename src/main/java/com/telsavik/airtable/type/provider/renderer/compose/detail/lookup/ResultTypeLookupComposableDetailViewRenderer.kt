/*
 * Adapts a lookup column to the renderer of its result column type, so the lookup reuses the
 * result type's detail view, bottom-sheet editor, card, gallery and kanban rendering. Every
 * composable override follows the same path: it converts the incoming cell value through the
 * injected callbacks' flatMapLookupCellValueWithUpdateSource, then forwards the converted value
 * and its other arguments to the matching method of the wrapped renderer. The shared helper
 * rememberFlattenLookupCellValue holds that converted value in remembered derived state per call
 * site. Each forwarded call also gets a Sentry tag named after the view.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.lookup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.interfaces.CoverFitType

import io.sentry.compose.SentryModifier.sentryTag

import kotlinx.serialization.json.JsonElement

import provider.base.CellEditorBottomSheetArguments
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer.CardElementRenderer.DisplayContext

/**
 * Composable detail view renderer for the Lookup column type that flattens the lookup cell value
 * and delegates rendering to the result column type's composable renderer.
 */
class ResultTypeLookupComposableDetailViewRenderer(
    private val resultTypeComposableDetailViewRenderer: ComposableDetailViewRenderer,
    private val callbacks: IResultTypeLookupDetailViewRendererCallbacks = ResultTypeLookupDetailViewRendererCallbacks
) : ComposableDetailViewRenderer() {

    /**
     * Passed through unchanged: no lookup conversion is added around the filter sheet, unlike the
     * editor and card renderers below.
     */
    override val filterBottomSheetRenderer: FilterBottomSheetRenderer? =
        resultTypeComposableDetailViewRenderer.filterBottomSheetRenderer

    /**
     * Null whenever the result renderer has no editor, so the lookup column offers a bottom-sheet
     * editor only if its result type does; otherwise an anonymous wrapper captures that editor.
     */
    override val bottomSheetEditor: BottomSheetEditor? = resultTypeComposableDetailViewRenderer.bottomSheetEditor?.let { editor ->
        object : BottomSheetEditor {
            @Composable
            override fun BottomSheetEditorView(
                columnConfiguration: DetailColumnDisplayConfiguration,
                cellValueWithUpdateSource: CellValueWithUpdateSource,
                recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
                modifier: Modifier,
                args: CellEditorBottomSheetArguments
            ) {
                // The wrapped editor expects values shaped like its own column type, so it
                // receives the converted value and never the raw lookup value.
                val flatMappedValue by rememberFlattenLookupCellValue(callbacks, cellValueWithUpdateSource)
                editor.BottomSheetEditorView(
                    columnConfiguration = columnConfiguration,
                    cellValueWithUpdateSource = flatMappedValue,
                    recordDetailBottomSheetCallbacks = recordDetailBottomSheetCallbacks,
                    modifier = Modifier.sentryTag("BottomSheetEditorView").then(modifier),
                    arguments = args,
                )
            }
        }
    }

    /**
     * Same null rule as the editor: card, gallery and kanban rendering exist for a lookup only
     * when the result renderer provides a card element renderer, and each of the four views below
     * converts before delegating.
     */
    override val cardElementRenderer: CardElementRenderer? =
        resultTypeComposableDetailViewRenderer.cardElementRenderer?.let { baseCardElementRenderer ->
            object : CardElementRenderer {
                @Composable
                override fun CardElementView(
                    cellValueWithUpdateSource: CellValueWithUpdateSource,
                    options: ColumnTypeOptions?,
                    displayContext: DisplayContext,
                    modifier: Modifier
                ) {
                    val flatMappedValue by rememberFlattenLookupCellValue(callbacks, cellValueWithUpdateSource)
                    baseCardElementRenderer.CardElementView(
                        cellValueWithUpdateSource = flatMappedValue,
                        options = options,
                        displayContext = displayContext,
                        modifier = Modifier.sentryTag("CardElementView").then(modifier),
                    )
                }

                // The non-title gallery view forwards no display context, matching the narrower
                // signature of the wrapped method.
                @Composable
                override fun GalleryNonTitleColumnView(
                    cellValueWithUpdateSource: CellValueWithUpdateSource,
                    options: ColumnTypeOptions?,
                    modifier: Modifier
                ) {
                    val flatMappedValue by rememberFlattenLookupCellValue(callbacks, cellValueWithUpdateSource)
                    baseCardElementRenderer.GalleryNonTitleColumnView(
                        cellValueWithUpdateSource = flatMappedValue,
                        options = options,
                        modifier = Modifier.sentryTag("GalleryNonTitleColumnView").then(modifier),
                    )
                }

                // Gallery and kanban covers both pass fitType through untouched; only the gallery
                // variant also forwards navigation callbacks.
                @Composable
                override fun GalleryCoverView(
                    options: ColumnTypeOptions?,
                    cellValueWithUpdateSource: CellValueWithUpdateSource,
                    fitType: CoverFitType,
                    navigationCallbacks: InterfaceNavigationCallbacks,
                    modifier: Modifier
                ) {
                    val flatMappedValue by rememberFlattenLookupCellValue(callbacks, cellValueWithUpdateSource)
                    baseCardElementRenderer.GalleryCoverView(
                        options = options,
                        cellValueWithUpdateSource = flatMappedValue,
                        fitType = fitType,
                        navigationCallbacks = navigationCallbacks,
                        modifier = Modifier.sentryTag("GalleryCoverView").then(modifier),
                    )
                }

                @Composable
                override fun KanbanCoverView(
                    options: ColumnTypeOptions?,
                    cellValueWithUpdateSource: CellValueWithUpdateSource,
                    fitType: CoverFitType,
                    modifier: Modifier
                ) {
                    val flatMappedValue by rememberFlattenLookupCellValue(callbacks, cellValueWithUpdateSource)
                    baseCardElementRenderer.KanbanCoverView(
                        options = options,
                        cellValueWithUpdateSource = flatMappedValue,
                        fitType = fitType,
                        modifier = Modifier.sentryTag("KanbanCoverView").then(modifier),
                    )
                }
            }
        }

    /**
     * Entry point for the inline detail field; openBottomSheetEditor is forwarded as given, so
     * opening the editor from the result renderer reaches the wrapped bottomSheetEditor above.
     */
    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier
    ) {
        // Here this.callbacks is the constructor property; the anonymous wrapper objects above
        // reach the same property through the enclosing class.
        val flatMappedValue by rememberFlattenLookupCellValue(this.callbacks, cellValueWithUpdateSource)
        resultTypeComposableDetailViewRenderer.DetailView(
            columnConfiguration = columnConfiguration,
            cellValueWithUpdateSource = flatMappedValue,
            recordDetailCellCallbacks = recordDetailCellCallbacks,
            openBottomSheetEditor = openBottomSheetEditor,
            modifier = Modifier.sentryTag("DetailView").then(modifier),
        )
    }
}

/**
 * Returns State instead of a plain value so callers read it with the by delegate, and the
 * conversion runs through derivedStateOf rather than directly in the composable body on each
 * recomposition.
 */
@Composable
private fun rememberFlattenLookupCellValue(
    callbacks: IResultTypeLookupDetailViewRendererCallbacks,
    cellValueWithUpdateSource: CellValueWithUpdateSource
): State<CellValueWithUpdateSource> {
    // Keyed on both arguments: a different callbacks instance or a cell value that is not equal to
    // the previous one discards the old derived state and builds a new one; an equal value reuses
    // it.
    return remember(callbacks, cellValueWithUpdateSource) {
        // The conversion runs lazily on first read and is cached, running again only if snapshot
        // state read inside the callback changes.
        derivedStateOf {
            callbacks.flatMapLookupCellValueWithUpdateSource(cellValueWithUpdateSource)
        }
    }
}

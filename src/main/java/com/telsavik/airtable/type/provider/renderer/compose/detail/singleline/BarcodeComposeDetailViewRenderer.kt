/*
 * Renders a barcode column's cell in three places: a bottom-sheet editor, read-only card elements
 * and an inline field on the record detail screen. The bottom sheet and the detail screen both use
 * the private BarcodeSingleLineTextInputField, which turns the cell value into a Barcode through
 * RendererBarcodeCallbacks and writes edited text back through the same callbacks. A tap on the
 * scan button asks the callbacks for a barcode-scan intent key and passes it to whichever host
 * callback object is active: the bottom-sheet callbacks or the record-detail callbacks. The two
 * card views differ only in their line limit.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.columns.text.BarcodeSingleLineTextDetailView
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.Barcode
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableLinkableTextCardElementView
import provider.base.CellEditorBottomSheetArguments
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer.CardElementRenderer.DisplayContext

/**
 * The injected callbacks are the only state the renderer holds; every view reads and writes
 * barcode data through them.
 */
class BarcodeComposeDetailViewRenderer(
    private val callbacks: RendererBarcodeCallbacks
) : ComposableDetailViewRenderer() {

    override val bottomSheetEditor = object : BottomSheetEditor {
        @Composable
        override fun BottomSheetEditorView(
            columnConfiguration: DetailColumnDisplayConfiguration,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
            modifier: Modifier,
            args: CellEditorBottomSheetArguments,
        ) {
            DetailBottomSheetContainer(columnConfiguration.columnName, modifier = modifier) {
                // This is the same field the detail screen shows, placed inside a container titled
                // with the column name, so edits and scans behave the same in both places.
                BarcodeSingleLineTextInputField(
                    isPrimaryColumn = columnConfiguration.isPrimaryColumn,
                    fieldEditLevel = columnConfiguration.fieldEditLevel,
                    cellValueWithUpdateSource = cellValueWithUpdateSource,
                    callbacks = callbacks,
                    onScanBarcodeButtonTapped = remember(
                        recordDetailBottomSheetCallbacks,
                        this@BarcodeComposeDetailViewRenderer
                    ) {
                        {
                            // The remembered lambda is rebuilt only when the host callbacks or the
                            // renderer change. The intent key is created on each tap, not during
                            // composition.
                            recordDetailBottomSheetCallbacks.startIntentKey(
                                callbacks.createBarcodeScanIntentKey()
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                )
            }
        }
    }

    override val cardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier
        ) {
            // Read-only card text: barcode cells can't be edited from a card, only shown, and
            // shown as linkable text.
            NonEditableLinkableTextCardElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                callbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier
            )
        }

        @Composable
        override fun UnabbreviatedView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier
        ) {
            // Int.MAX_VALUE removes the line limit, so the unabbreviated view shows the full text.
            // CardElementView keeps the view's default maxLines.
            NonEditableLinkableTextCardElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                callbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier,
                maxLines = Int.MAX_VALUE,
            )
        }
    }

    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier
    ) {
        // The header supplies the column's label and chrome around the field; the field itself
        // fills the available width.
        WithColumnFieldHeader(
            columnConfiguration = columnConfiguration,
            modifier = modifier
        ) {
            BarcodeSingleLineTextInputField(
                isPrimaryColumn = columnConfiguration.isPrimaryColumn,
                fieldEditLevel = columnConfiguration.fieldEditLevel,
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                callbacks = callbacks,
                onScanBarcodeButtonTapped = remember(
                    this@BarcodeComposeDetailViewRenderer,
                    recordDetailCellCallbacks,
                ) {
                    {
                        // Same scan path as the bottom sheet, but the key is routed through the
                        // record-detail callbacks because this view is not inside a sheet.
                        recordDetailCellCallbacks.startIntentKey(
                            callbacks.createBarcodeScanIntentKey()
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * Shared body of both editable views. It shows the barcode text, forwards scan taps to the caller
 * and turns each text edit into a setNewBarcodeValue call.
 */
@Composable
private fun BarcodeSingleLineTextInputField(
    isPrimaryColumn: Boolean,
    fieldEditLevel: FieldEditLevel,
    cellValueWithUpdateSource: CellValueWithUpdateSource,
    callbacks: RendererBarcodeCallbacks,
    onScanBarcodeButtonTapped: () -> Unit,
    modifier: Modifier,
) {
    val value = cellValueWithUpdateSource
    // Keyed on callbacks and the cell value, so a new cell value or new callbacks create a fresh
    // derived state. In between, derivedStateOf reruns the conversion only when state it reads
    // changes.
    val barcodeState = remember(callbacks, value) {
        derivedStateOf<Barcode?> {
            callbacks.convertCellValueToBarcode(value)
        }
    }
    // Delegated read: composition tracks the barcode, and any lambda that reads barcode gets the
    // value current at the moment it runs.
    val barcode by barcodeState

    // A null Barcode or null text shows an empty field. The edit lambda is kept across
    // recompositions but still sees the latest barcode type, because it reads barcode through the
    // delegate each time it is invoked.
    BarcodeSingleLineTextDetailView(
        text = barcode?.text.orEmpty(),
        fieldEditLevel = fieldEditLevel,
        onBarcodeIntentClicked = onScanBarcodeButtonTapped,
        textStyle = InputFieldDefaults.getDefaultTextStyle(fieldEditLevel.isEditable),
        // The barcode type is kept from the current cell value; only the text changes.
        onEditText = remember(callbacks, barcodeState) {
            { input: String ->
                callbacks.setNewBarcodeValue(
                    rawValue = input,
                    barcodeType = barcode?.type,
                )
            }
        },
        modifier = modifier,
    )
}

package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.columns.text.BarcodeSingleLineTextDetailView
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.Barcode

@Composable
private fun BarcodeSingleLineTextInputField(
    enabled: Boolean,
    layoutEditLevel: FieldEditLevel,
    value: CellValueWithUpdateSource?,
    callbacks: RendererBarcodeCallbacks,
    onFocus: () -> Unit,
    modifier: Modifier,
) {
    // The derived barcode is rebuilt whenever callbacks or value change; with a null value,
    // convertCellValueToBarcode decides the result, and a null barcode shows as empty text.
    val barcodeState = remember(callbacks, value) {
        derivedStateOf<Barcode?> {
            callbacks.convertCellValueToBarcode(value)
        }
    }
    // Reading through the delegate inside the edit lambda means each keystroke uses the barcode
    // current at call time, not the one captured when the lambda was remembered.
    val barcode by barcodeState

    // A missing barcode or text is shown as an empty string.
    BarcodeSingleLineTextDetailView(
        value = barcode?.text.orEmpty(),
        layoutEditLevel = layoutEditLevel,
        enabled = enabled,
        onFocus = onFocus,
        textStyle = InputFieldDefaults.getDefaultTextStyle(enabled),
        // The barcode type is kept from the current cell value; only the text changes.
        onValueChange = remember(callbacks, barcodeState) {
            { input: String ->
                callbacks.setNewBarcodeValue(
                    newBarcodeText = input,
                    barcodeType = barcode?.type,
                )
            }
        },
        modifier = modifier,
    )
}

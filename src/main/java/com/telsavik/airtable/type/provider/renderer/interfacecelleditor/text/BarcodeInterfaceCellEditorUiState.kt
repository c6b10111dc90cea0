/*
 * Holds UI state for a barcode cell editor. It converts the cell value to a Barcode once, then
 * uses it for the shown text and for the type sent with edits; generic editor state is delegated
 * to the wrapped state.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.runtime.Composable
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.Barcode
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererBarcodeCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.displayStringValueWithFallback

data class BarcodeInterfaceCellEditorUiState(
    private val genericUiState: InterfaceCellEditorGenericUiState,
    private val barcodeCallbacks: RendererBarcodeCallbacks,
    private val value: CellValueWithUpdateSource,
    private val element: PageElement.CellEditor,
) : InterfaceCellEditorGenericUiState by genericUiState {
    /**
     * Computed once per instance; when null, the display falls back to an empty string and edits
     * pass a null type.
     */
    private val convertedBarcodeValue: Barcode? = barcodeCallbacks.convertCellValueToBarcode(value)

    /**
     * Sends the new text together with the current barcode's type.
     */
    val onValueChange = { newValue: String ->
        barcodeCallbacks.setNewBarcodeValue(newValue, convertedBarcodeValue?.type)
    }
    val displayString
        @Composable
        get() = element.displayStringValueWithFallback(convertedBarcodeValue?.text ?: "")

    /**
     * A getter, so each read calls createBarcodeScanIntentKey again rather than reusing a stored
     * key.
     */
    val barcodeScannerIntentKey get() = barcodeCallbacks.createBarcodeScanIntentKey()
}

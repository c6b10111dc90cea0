package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.Barcode
import com.telsavik.airtable.navigation.core.IntentKey

/**
 * Adds barcode scanning and barcode writing on top of the string raw-value conversions.
 */
interface RendererBarcodeCallbacks :
    RendererStringConvertRawValueCallbacks {
    fun createBarcodeScanIntentKey(): IntentKey
    /**
     * Returns null when the cell holds no barcode.
     */
    fun convertCellValueToBarcode(cellValueWithUpdateSource: CellValueWithUpdateSource): Barcode?
    fun setNewBarcodeValue(
        rawValue: String?,
        barcodeType: String?,
    )
}

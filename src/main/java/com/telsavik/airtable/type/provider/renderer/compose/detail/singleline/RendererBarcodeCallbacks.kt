/*
 * Builds RendererBarcodeCallbacks, which let a barcode renderer read a cell as a Barcode or as its
 * text, open the barcode scanner for that cell, and write a scanned value back. One factory works
 * from a DetailRendererConfiguration and obtains its own cell-value callback from the model ids;
 * the other works from an InterfaceCellEditorRendererConfiguration, uses the callback that config
 * already holds, and adds page ids to the scanner key. Both decode cells with
 * BarcodeColumnTypeProvider.jsonElementToBarcode and write by wrapping text and type in a Barcode
 * that the provider converts to JSON.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.Barcode
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.type.provider.BarcodeColumnTypeProvider
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorRendererConfiguration
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import kotlinx.serialization.json.Json
import provider.base.DetailRendererConfiguration

/**
 * Extends RendererStringConvertRawValueCallbacks, so every implementation must also supply
 * convertCellValueToString; both factories return the barcode's text.
 */
interface RendererBarcodeCallbacks :
    RendererStringConvertRawValueCallbacks {
    fun createBarcodeScanIntentKey(): IntentKey
    fun convertCellValueToBarcode(cellValueWithUpdateSource: CellValueWithUpdateSource): Barcode?
    fun setNewBarcodeValue(
        rawValue: String?,
        barcodeType: String?,
    )
}

/**
 * A factory function to create a [RendererBarcodeCallbacks] object for the default barcode renderer, backed by a
 * [DetailRendererConfiguration].
 */
fun BarcodeColumnTypeProvider.createRendererBarcodeCallbacks(
    columnTypeConfiguration: DetailRendererConfiguration,
    json: Json,
): RendererBarcodeCallbacks =
    object : RendererBarcodeCallbacks {
        // Obtained once when the object is created from the configuration's ids, type options and
        // display type, then reused for every setNewBarcodeValue call.
        val onCellValueSetCallback = obtainOnCellValueSetCallbackForModelIds(
            columnTypeConfiguration.applicationId,
            columnTypeConfiguration.tableId,
            columnTypeConfiguration.rowId,
            columnTypeConfiguration.columnId,
            columnTypeConfiguration.column.typeOptions,
            columnTypeConfiguration.column.displayType,
            false,
            null
        )
        override fun convertCellValueToBarcode(cellValueWithUpdateSource: CellValueWithUpdateSource): Barcode? {
            return BarcodeColumnTypeProvider.jsonElementToBarcode(cellValueWithUpdateSource.value, json)
        }

        // The return type is narrowed to IntentKey.BarcodeScanner.Edit, and the key carries only
        // the four ids as strings.
        override fun createBarcodeScanIntentKey(): IntentKey.BarcodeScanner.Edit {
            return IntentKey.BarcodeScanner.Edit(
                applicationId = columnTypeConfiguration.applicationId.stringValue,
                tableId = columnTypeConfiguration.tableId.stringValue,
                rowId = columnTypeConfiguration.rowId.stringValue,
                columnId = columnTypeConfiguration.columnId.stringValue,
            )
        }

        // A null Barcode or a null text both yield an empty string, so callers never see null
        // here.
        override fun convertCellValueToString(cellValue: CellValueWithUpdateSource): String {
            return convertCellValueToBarcode(cellValue)?.text.orEmpty()
        }

        // Either argument may be null; both go into the Barcode unchanged before conversion.
        override fun setNewBarcodeValue(rawValue: String?, barcodeType: String?) {
            onCellValueSetCallback.onCellValueSet(
                metadata = OnCellValueSetCallback.Metadata(
                    value = convertJavaRepresentationToJsonElement(
                        Barcode(
                            text = rawValue,
                            type = barcodeType,
                        ),
                    ),
                ),
            )
        }
    }

/**
 * A factory function to create a [RendererBarcodeCallbacks] object for the default barcode renderer, backed by an
 * [InterfaceCellEditorRendererConfiguration].
 */
fun BaseColumnTypeProvider.createRendererBarcodeCallbacks(
    config: InterfaceCellEditorRendererConfiguration
): RendererBarcodeCallbacks =
    object : RendererBarcodeCallbacks {
        // Decodes exactly as the detail factory does, so both renderers read the same JSON shape.
        override fun convertCellValueToBarcode(cellValueWithUpdateSource: CellValueWithUpdateSource): Barcode? {
            return BarcodeColumnTypeProvider.jsonElementToBarcode(cellValueWithUpdateSource.value, json)
        }

        // Unlike the detail variant, the key also gets true as its fifth positional argument plus
        // the config's pageBundleId and pageId.
        override fun createBarcodeScanIntentKey(): IntentKey {
            return IntentKey.BarcodeScanner.Edit(
                applicationId = config.applicationId.stringValue,
                tableId = config.tableId.stringValue,
                rowId = config.rowId.stringValue,
                columnId = config.columnId.stringValue,
                true,
                pageBundleId = config.pageBundleId,
                pageId = config.pageId,
            )
        }

        override fun convertCellValueToString(cellValue: CellValueWithUpdateSource): String {
            return convertCellValueToBarcode(cellValue)?.text.orEmpty()
        }

        // Writes through the config's own onCellValueSetCallback instead of one obtained from
        // model ids, so where the value lands depends on the config's caller.
        override fun setNewBarcodeValue(rawValue: String?, barcodeType: String?) {
            config.onCellValueSetCallback.onCellValueSet(
                metadata = OnCellValueSetCallback.Metadata(
                    value = convertJavaRepresentationToJsonElement(
                        Barcode(
                            text = rawValue,
                            type = barcodeType,
                        ),
                    ),
                ),
            )
        }
    }

/*
 * Builds string-based adapters that read and write a cell for a column provider, from either a
 * detail renderer configuration or an interface cell editor configuration.
 * RendererStringValueConversionCallbacks joins one writer and one reader through interface
 * delegation. The writer wraps an OnCellValueSetCallback and sends each string through the
 * provider's convertJavaRepresentationToJsonElement. The reader takes the type options, appBlanket
 * and tableIdToRowUnit from the configuration and passes them, together with the cell's raw value,
 * to the provider's convertCellValueToString. The public functions only choose which callback and
 * which configuration feed these two pieces.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorRendererConfiguration
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import provider.base.DetailRendererConfiguration

/**
 * Callbacks that set the cell value from a string and convert a cell value to a string, delegating to the given
 * implementations.
 */
class RendererStringValueConversionCallbacks(
    rendererStringSetValueCallbacksImpl: RendererStringSetValueCallbacks,
    rendererStringConvertRawValueCallbacksImpl: RendererStringConvertRawValueCallbacks,
) : RendererStringSetValueCallbacks by rendererStringSetValueCallbacksImpl,
    RendererStringConvertRawValueCallbacks by rendererStringConvertRawValueCallbacksImpl

/**
 * Returns only the writer half, using the callback held by the detail configuration.
 */
fun BaseColumnTypeProvider.createRendererStringSetValueCallbacks(
    detailRendererConfig: DetailRendererConfiguration
): RendererStringSetValueCallbacks =
    createRendererStringSetValueCallbacks(detailRendererConfig.callback)

/**
 * The writer and the reader are built from the same detail configuration, so the written values
 * and the displayed values refer to the same column.
 */
fun BaseColumnTypeProvider.createRendererStringConversionCallbacks(
    detailRendererConfig: DetailRendererConfiguration
): RendererStringValueConversionCallbacks =
    RendererStringValueConversionCallbacks(
        rendererStringSetValueCallbacksImpl = createRendererStringSetValueCallbacks(detailRendererConfig.callback),
        rendererStringConvertRawValueCallbacksImpl = createRendererStringConvertRawValueCallbacks(detailRendererConfig)
    )

/**
 * This is the same pairing for an interface cell editor. Here the writer uses the configuration's
 * onCellValueSetCallback.
 */
fun BaseColumnTypeProvider.createRendererStringConversionCallbacks(
    interfaceCellEditorRendererConfiguration: InterfaceCellEditorRendererConfiguration
): RendererStringValueConversionCallbacks =
    RendererStringValueConversionCallbacks(
        rendererStringSetValueCallbacksImpl = createRendererStringSetValueCallbacks(interfaceCellEditorRendererConfiguration.onCellValueSetCallback),
        rendererStringConvertRawValueCallbacksImpl = createRendererStringConvertRawValueCallbacks(interfaceCellEditorRendererConfiguration)
    )

/**
 * Takes the provider from the configuration's columnTypeConfig, so the caller doesn't have to
 * supply one.
 */
fun InterfaceCellEditorRendererConfiguration.createRendererStringConversionCallbacks(): RendererStringValueConversionCallbacks =
    columnTypeConfig.provider.createRendererStringConversionCallbacks(this)

/**
 * This writer is private and is shared by both configuration paths, so every path writes strings
 * the same way.
 */
private fun BaseColumnTypeProvider.createRendererStringSetValueCallbacks(
    onCellValueSetCallback: OnCellValueSetCallback
) =
    object : RendererStringSetValueCallbacks {
        override fun onCellValueSet(value: String) {
            // The string is passed on unchanged. Unlike setRating, this writer turns no value,
            // empty or otherwise, into null.
            onCellValueSetCallback.onCellValueSet(
                metadata = OnCellValueSetCallback.Metadata(
                    value = convertJavaRepresentationToJsonElement(value),
                ),
            )
        }
    }

fun BaseColumnTypeProvider.createRendererStringConvertRawValueCallbacks(
    interfaceCellEditorRendererConfiguration: InterfaceCellEditorRendererConfiguration
): RendererStringConvertRawValueCallbacks =
    object : RendererStringConvertRawValueCallbacks {
        override fun convertCellValueToString(cellValue: CellValueWithUpdateSource): String {
            // The labeled this calls the provider's own convertCellValueToString. An unlabeled
            // call would resolve to this object's method and recurse. The type options come
            // through columnTypeConfig.column.
            return this@createRendererStringConvertRawValueCallbacks.convertCellValueToString(
                cellValue = cellValue.value,
                opts = interfaceCellEditorRendererConfiguration.columnTypeConfig.column.typeOptions,
                appBlanket = interfaceCellEditorRendererConfiguration.appBlanket,
                tableIdToRowUnit = interfaceCellEditorRendererConfiguration.tableIdToRowUnit,
            )
        }
    }

fun BaseColumnTypeProvider.createRendererStringConvertRawValueCallbacks(
    detailRendererConfig: DetailRendererConfiguration
): RendererStringConvertRawValueCallbacks =
    object : RendererStringConvertRawValueCallbacks {
        override fun convertCellValueToString(cellValue: CellValueWithUpdateSource): String {
            // Here the type options come straight from detailRendererConfig.column. They are read
            // on each call, not when the object is created.
            return this@createRendererStringConvertRawValueCallbacks.convertCellValueToString(
                cellValue = cellValue.value,
                opts = detailRendererConfig.column.typeOptions,
                appBlanket = detailRendererConfig.appBlanket,
                tableIdToRowUnit = detailRendererConfig.tableIdToRowUnit,
            )
        }
    }

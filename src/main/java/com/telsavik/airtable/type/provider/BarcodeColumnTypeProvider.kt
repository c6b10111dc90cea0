/*
 * Supplies the barcode column type to the shared column-type framework: JSON conversion, card,
 * detail and cell-editor views, edit callbacks and filtering. Stored cell values are JSON that
 * jsonElementToBarcode decodes into a Barcode, and the barcode's text is what filters compare
 * against. Filtering borrows the text column's operator list and evaluateTextFilter, so barcodes
 * filter like plain text. Edits take one of two paths: obtainOnCellValueSetCallback writes locally
 * through tableDataManager and then calls ModelSyncApi, while the native callback hands the value
 * to CellValueRepository. The inner detail renderer inflates its layout, binds the edit text and
 * scanner button, then runs onDataChanged and onPermissionChanged once to show the initial value
 * and edit state.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.percentlayout.widget.PercentFrameLayout

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.activity.detail.barcode.BarcodeScannerActivity
import com.telsavik.airtable.component.view.BarcodeDetailEditText
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.databinding.BarcodeDetailRowBinding
import com.telsavik.airtable.lib.ConstantHeightSquareImageView
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Barcode
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnConfigRendererOptions
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.type.provider.base.CanEditCellOnCellValueSetCallback
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.BarcodeComposeDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.createRendererBarcodeCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text.BarcodeInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.evaluateTextFilter
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.LinkedHashMap

import javax.inject.Inject

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * Dagger's Reusable scope lets an injected instance be shared between injection sites, so the
 * provider keeps no per-row state; per-cell state lives in the renderers and callbacks it creates.
 */
@Reusable
class BarcodeColumnTypeProvider @Inject constructor(
    @ApplicationContext context: Context,
    private val cellValueRepository: CellValueRepository,
    json: Json,
) : BaseColumnTypeProvider(ColumnType.BARCODE, context, json) {

    /**
     * Only a Barcode is encoded, through its generated serializer; any other value, null included,
     * yields null instead of throwing.
     */
    override fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement? {
        return when(value) {
            is Barcode -> {
                json.encodeToJsonElement(Barcode.serializer(), value)
            }
            else -> null
        }
    }

    override fun getCardView(
        context: Context,
        tableId: String,
        recordId: String?,
        columnId: String,
        cellValue: JsonElement?,
        columnTypeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
    ): View? {
        // The cell value is first turned into a string by the base class's conversion, so the card
        // shows that string as plain text.
        val barcodeString = convertCellValueToString(
            cellValue,
            columnTypeOptions,
            appBlanket,
            tableIdToRowUnit
        )
        return ProviderViewUtils.simpleTextCardView(context, barcodeString)
    }

    /**
     * The Compose renderer gets callbacks built from the renderer configuration and this
     * provider's Json instance.
     */
    override fun getComposableDetailViewRenderer(
        detailRendererConfig: DetailRendererConfiguration,
    ): ComposableDetailViewRenderer {
        return BarcodeComposeDetailViewRenderer(
            callbacks = createRendererBarcodeCallbacks(detailRendererConfig, json)
        )
    }

    /**
     * The rowId and displayType parameters are not forwarded; the renderer reads the row id from
     * the callback's model ID info instead.
     */
    override fun obtainDetailViewRenderer(
        context: AppCompatActivity,
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        isViewFilterTokenEditor: Boolean,
        displayType: DisplayType?,
        columnTypeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        cellValue: JsonElement?,
        onCellValueSetCallback: OnCellValueSetCallback,
    ): DetailViewRenderer {
        return BarcodeDetailViewRenderer(
            context = context,
            applicationId = applicationId,
            tableId = tableId,
            columnId = columnId,
            isViewFilterTokenEditor = isViewFilterTokenEditor,
            columnTypeOptions = columnTypeOptions,
            appBlanket = appBlanket,
            tableIdToRowUnit = tableIdToRowUnit,
            cellValue = cellValue,
            onCellValueSetCallback = onCellValueSetCallback,
        )
    }

    /**
     * The callback is wrapped by createLoggingCallbackWrapper together with the row, column and
     * display type.
     */
    override fun obtainOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        columnTypeOptions: ColumnTypeOptions?,
        displayType: DisplayType?
    ): OnCellValueSetCallback = createLoggingCallbackWrapper(
        callback = object : CanEditCellOnCellValueSetCallback(tableId, rowId, columnId) {
            override fun onCellValueSet(metadata: OnCellValueSetCallback.Metadata) {
                // The local table is updated before the sync call, and a missing value is stored
                // locally as JsonNull while the sync call receives the raw value.
                tableDataManager.replaceCellValue(
                    applicationId = ApplicationId(applicationId),
                    tableId = tableId,
                    rowId = RowId(rowId),
                    columnId = ColumnId(columnId),
                    value = metadata?.value ?: JsonNull,
                    isFromOwnClient = true,
                )
                ModelSyncApi.setPrimitiveCellValue(
                    applicationId = applicationId,
                    tableId = tableId,
                    rowId = rowId,
                    colId = columnId,
                    cellValue = metadata?.value
                )
            }
        },
        rowId = rowId,
        columnId = columnId,
        displayType = displayType
    )

    /**
     * Unlike the path above, this callback has no logging wrapper and no local tableDataManager
     * write; it only passes the value and the pages context to CellValueRepository.
     */
    override fun obtainNativeOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        columnTypeOptions: ColumnTypeOptions?,
        displayType: DisplayType?,
        pagesContext: ApiPagesContext?
    ): OnCellValueSetCallback {
        return object : CanEditCellOnCellValueSetCallback(tableId, rowId, columnId) {
            override fun onCellValueSet(metadata: OnCellValueSetCallback.Metadata) {
                cellValueRepository.setPrimitiveCellValue(
                    applicationId = applicationId,
                    tableId = tableId,
                    rowId = rowId,
                    columnId = columnId,
                    pagesContext = pagesContext,
                    cellValue = metadata?.value,
                )
            }
        }
    }

    /**
     * The preview is the same fixed drawable whatever the display type or options.
     */
    override fun getColumnConfigPreviewView(context: Context, parent: PercentFrameLayout, columnDisplayType: DisplayType?, columnTypeOptions: ColumnTypeOptions?): View {
        return ProviderViewUtils.getImageColumnConfigPreview(
            context,
            parent,
            R.drawable.column_barcode_preview
        )
    }

    /**
     * Returns the same singleton object on every call rather than a new renderer.
     */
    override fun createCellEditorRenderer(): InterfaceCellEditorRenderer {
        return BarcodeInterfaceCellEditorRenderer
    }

    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        rendererOptions: ColumnConfigRendererOptions,
    ): ColumnConfigRenderer {
        // Barcode columns expose no settings, so a no-configuration renderer keyed on the column's
        // type is returned.
        return ProviderShared.getNoConfigurationColumnConfigRendererWithType(column.type)
    }

    /**
     * Delegating to the TEXT provider keeps the operator list identical to text columns for any
     * type options.
     */
    override fun getFilterOperatorConfigs(columnTypeOptions: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> =
        columnTypeProviderFactory.provideColumnType(ColumnType.TEXT)
            .getFilterOperatorConfigs(columnTypeOptions)

    override fun evaluateFilter(
        filter: ColumnComparisonFilter,
        value: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        filterContext: FilterContext,
    ): Boolean {
        val operator = filter.operator
        // A JsonNull filter value, or one whose decoding as a String throws
        // IllegalArgumentException, becomes null; a JSON string such as "ABC123" decodes to
        // ABC123.
        val filterValue = filter.value?.let { jsonElement ->
            if (jsonElement is JsonNull) null else try {
                json.decodeFromJsonElement(String.serializer(), jsonElement)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        // The cell side falls back to an empty string when the value is null, JsonNull or not a
        // decodable Barcode, so a malformed cell is compared as "" rather than failing the
        // evaluation.
        return evaluateTextFilter(
            operator,
            filterValue,
            jsonElementToBarcode(value, json)?.text ?: "",
            exceptionLogger,
        )
    }

    /**
     * Declared inner so it can use the provider's json, tableRepository and tableDataManager.
     */
    private inner class BarcodeDetailViewRenderer(
        private val context: Activity,
        applicationId: String,
        tableId: String,
        columnId: String,
        isViewFilterTokenEditor: Boolean,
        columnTypeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        cellValue: JsonElement?,
        onCellValueSetCallback: OnCellValueSetCallback?,
    ) : DetailViewRenderer(
        applicationId = applicationId,
        tableId = tableId,
        columnId = columnId,
        isViewFilterTokenEditor = isViewFilterTokenEditor,
        columnTypeOptions = columnTypeOptions,
    ) {
        /**
         * This field and launchScannerButton are assigned in the init block from the inflated
         * binding.
         */
        private val editText: BarcodeDetailEditText
        private val launchScannerButton: ConstantHeightSquareImageView
        var viewBinding: BarcodeDetailRowBinding
        override fun getView(): View {
            return viewBinding.root
        }

        override fun onDataChanged(
            newValue: JsonElement?,
            newAppBlanket: AppBlanket?,
            tableIdToRowUnit: Map<String, RowUnit>,
            json: Json,
        ) {
            // Undecodable or null values reach the edit text as a null barcode.
            editText.onDataChangedFromServer(jsonElementToBarcode(newValue, json))
        }

        /**
         * If the table cannot be found the method returns early, leaving the previous editability
         * untouched.
         */
        override fun onPermissionChanged() {
            val table = tableRepository.getTable(ApplicationId(applicationId), tableId.assertModelIdType<TableId>()) ?: return
            val canEdit = tableDataManager.canCurrentUserUpdateCellsInColumn(ApplicationId(applicationId), table, ColumnId(columnId), isViewFilterTokenEditor)
            editText.onPermissionsChanged(canEdit)
            // Without edit rights the scanner button is both hidden and made unclickable, so a
            // scan cannot be started from this row.
            launchScannerButton.visibility = if (canEdit) View.VISIBLE else View.GONE
            launchScannerButton.isClickable = canEdit
        }

        override fun onViewPaused() {
            // Removing the text listener on pause keeps text changes made while the view is paused
            // from reaching it.
            editText.removeTextChangedListener()
        }

        init {
            // Inflated with no parent and attachToRoot false; the caller places the root returned
            // by getView.
            viewBinding = BarcodeDetailRowBinding.inflate(LayoutInflater.from(context), null, false)
            editText = viewBinding.barcodeEditText
            launchScannerButton = viewBinding.actionScanBarcodeButton
            // The scanner launches for a specific row, so the callback must carry model IDs
            val rowId = onCellValueSetCallback?.getModelIdInfo()?.rowId
                ?: error("BarcodeDetailViewRenderer requires a callback with model IDs")
            // When the column lookup returns null the edit text is never initialised, yet the
            // button, value and permissions are still set up below.
            val column = context.getAppEntryPoint().columnRepository().getColumn(
                applicationId = ApplicationId(applicationId).assertModelIdType(),
                columnId = columnId.assertModelIdType<ColumnId>()
            )
            if(column != null) {
                editText.init(tableId, rowId, column)
            }
            // mutate() gives this button its own drawable state, so the colour filter does not
            // tint other users of the same drawable resource.
            launchScannerButton.drawable.mutate().setColorFilter(
                ContextCompat.getColor(context, R.color.dark),
                PorterDuff.Mode.SRC_IN
            )
            launchScannerButton.setOnClickListener {
                // The outer renderer's context is named explicitly because this inside the
                // listener lambda would not refer to the Activity; the scan targets the row id
                // taken from the callback.
                BarcodeScannerActivity.startForCellEditing(this@BarcodeDetailViewRenderer.context, applicationId, tableId, rowId, columnId)
            }
            // These calls come last because both need editText and launchScannerButton assigned;
            // the initial value is shown before permissions decide whether it can be edited.
            onDataChanged(cellValue, appBlanket, tableIdToRowUnit, json)
            onPermissionChanged()
        }
    }

    override fun getDesiredCellWidthForCardView(columnTypeOption: ColumnTypeOptions?): Int {
        // The card width is the constant 75 whatever the column options.
        return 75
    }

    companion object {
        /**
         * Shared by the filter and the detail renderer: null, JsonNull and any value whose
         * decoding throws IllegalArgumentException all produce null instead of an error.
         */
        fun jsonElementToBarcode(cellValue: JsonElement?, json: Json): Barcode? {
            return cellValue?.let {
                if (cellValue is JsonNull) null else try {
                    json.decodeFromJsonElement(
                        Barcode.serializer(),
                        cellValue
                    )
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }
    }
}

/*
 * Supplies the behaviour of computation columns by handing most rendering, sizing, sorting,
 * summary and filtering questions to the provider for the column's result type. Each delegating
 * method asks columnTypeProviderFactory for the provider matching resultType and forwards its own
 * arguments unchanged, so a computed column looks and filters like whatever type its values
 * evaluate to. The cell editor renderer, the column config renderer and JSON conversion are
 * instead answered here without consulting any inner provider. The cell-value callback is
 * delegated first and then wrapped for logging.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnConfigRendererOptions
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.computation.ComputationInterfaceCellEditorRenderer
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.LinkedHashMap

import javax.inject.Inject

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * Dagger may hand out a cached instance instead of building one per injection site, so callers
 * should not depend on getting a fresh provider.
 */
@Reusable
class ComputationColumnTypeProvider @Inject constructor(
    @ApplicationContext applicationContext: Context,
    json: Json,
) : BaseColumnTypeProvider(
    columnType = ColumnType.COMPUTATION,
    applicationContext = applicationContext,
    json = json,
) {
    /**
     * Card width is whatever the result-type provider reports for the same options, so a computed
     * column is sized like a plain column of that result type.
     */
    override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int {
        val innerFieldProvider = columnTypeProviderFactory.provideColumnType(opts?.resultType)
        return innerFieldProvider.getDesiredCellWidthForCardView(opts)
    }

    override fun getCardView(
        context: Context,
        tableId: String,
        rowId: String?,
        columnId: String,
        cellValue: JsonElement?,
        opts: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
    ): View? {
        // The same opts object that supplies resultType is passed on whole, so the inner provider
        // sees exactly the options this column was configured with.
        val innerFieldProvider = columnTypeProviderFactory.provideColumnType(opts?.resultType)
        return innerFieldProvider.getCardView(
            context = context,
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
            cellValue = cellValue,
            opts = opts,
            appBlanket = appBlanket,
            tableIdToRowUnit = tableIdToRowUnit
        )
    }

    /**
     * Unlike the other renderers, the editor renderer is a fixed object and is not chosen by
     * result type.
     */
    override fun createCellEditorRenderer(): InterfaceCellEditorRenderer {
        return ComputationInterfaceCellEditorRenderer
    }

    override fun getComposableDetailViewRenderer(
        detailRendererConfig: DetailRendererConfiguration,
    ): ComposableDetailViewRenderer {
        // The result type is read from the column's typeOptions inside the config rather than from
        // a separate opts parameter; a null typeOptions yields a null resultType, the same input
        // the other methods give the factory when opts is null.
        val innerFieldProvider = columnTypeProviderFactory.provideColumnType(detailRendererConfig.column.typeOptions?.resultType)
        return innerFieldProvider.getComposableDetailViewRenderer(detailRendererConfig)
    }

    override fun obtainDetailViewRenderer(
        context: AppCompatActivity,
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        isViewFilterTokenEditor: Boolean,
        displayType: DisplayType?,
        opts: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        initialValue: JsonElement?,
        callback: OnCellValueSetCallback,
    ): DetailViewRenderer {
        // Every argument, including the edit callback and initial value, goes through untouched,
        // so the inner provider alone decides how the detail view behaves.
        val innerFieldProvider = columnTypeProviderFactory.provideColumnType(opts?.resultType)
        return innerFieldProvider.obtainDetailViewRenderer(
            context = context,
            applicationId = applicationId,
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
            isViewFilterTokenEditor = isViewFilterTokenEditor,
            displayType = displayType,
            opts = opts,
            appBlanket = appBlanket,
            tableIdToRowUnit = tableIdToRowUnit,
            initialValue = initialValue,
            callback = callback,
        )
    }

    override fun obtainOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?,
    ): OnCellValueSetCallback {
        // The inner call takes two trailing arguments that this override lacks; they are always
        // supplied here as false and null.
        val callback = columnTypeProviderFactory
            .provideColumnType(opts?.resultType)
            .obtainOnCellValueSetCallback(
                applicationId,
                tableId,
                rowId,
                columnId,
                opts,
                displayType,
                false,
                null,
            )
        // The inner callback is returned inside createLoggingCallbackWrapper, tagged with the row,
        // column and display type, rather than being returned bare.
        return createLoggingCallbackWrapper(callback,
            rowId = rowId,
            columnId = columnId,
            displayType = displayType,
        )
    }

    override fun getColumnConfigPreviewView(context: Context, parent: PercentFrameLayout, displayType: DisplayType?, opts: ColumnTypeOptions?): View? {
        val innerFieldProvider = columnTypeProviderFactory.provideColumnType(opts?.resultType)
        return innerFieldProvider.getColumnConfigPreviewView(context, parent, displayType, opts)
    }

    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        configOpts: ColumnConfigRendererOptions,
    ): ColumnConfigRenderer {
        // Computation columns get the shared no-configuration renderer regardless of the column or
        // options passed in.
        return ProviderShared.getNoConfigurationColumnConfigRenderer()
    }

    /**
     * The offered operators are those of the result type, so a computation yielding numbers
     * exposes the operators of the numeric provider.
     */
    override fun getFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        val innerFieldProvider = columnTypeProviderFactory.provideColumnType(opts?.resultType)
        return innerFieldProvider.getFilterOperatorConfigs(opts)
    }

    /**
     * Sortability follows the result type rather than being fixed for computation columns.
     */
    override fun canBeSorted(opts: ColumnTypeOptions?): Boolean {
        val innerFieldProvider = columnTypeProviderFactory.provideColumnType(opts?.resultType)
        return innerFieldProvider.canBeSorted(opts)
    }

    /**
     * Card height, like width, comes from the result-type provider.
     */
    override fun getRecordItemCardHeight(opts: ColumnTypeOptions?, resources: Resources): Int {
        val innerFieldProvider = columnTypeProviderFactory.provideColumnType(opts?.resultType)
        return innerFieldProvider.getRecordItemCardHeight(opts, resources)
    }

    /**
     * Summary functions available on this column are those accepted by the result type.
     */
    override fun getSupportedSummaryFunctionInputTypes(opts: ColumnTypeOptions?): Set<SummaryFunctionInputType> {
        val innerFieldProvider = columnTypeProviderFactory.provideColumnType(opts?.resultType)
        return innerFieldProvider.getSupportedSummaryFunctionInputTypes(opts)
    }

    override fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement? {
        // Always null whatever value is given, so no Java value is converted to JSON for this
        // type.
        return null
    }

    override fun evaluateFilter(
        filter: ColumnComparisonFilter,
        value: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        filterContext: FilterContext
    ): Boolean {
        // An operator that isn't supported makes the filter fail at once, so the value never
        // matches and the inner provider is not asked.
        if (!isFilterOperatorSupported(filter.operator, typeOptions)) {
            return false
        }

        // The result type comes from typeOptions here, the same options used for the support check
        // above.
        val innerFieldProvider = columnTypeProviderFactory.provideColumnType(typeOptions?.resultType)
        // Forwards filterContext to the inner provider.
        return innerFieldProvider.evaluateFilter(filter, value, typeOptions, filterContext)
    }
}

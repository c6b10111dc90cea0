/*
 * Supplies column behavior for formula cells by handing most work to the provider for the
 * formula's result type, and shows plain text when no provider or view comes back. Card and detail
 * views first ask GetFormulaOutputResultTypeProviderUseCase for a provider keyed by
 * opts.resultType, swapping in formulaOutputCheckboxOptions for checkbox results. Filter
 * operators, filter evaluation and summary input types come from columnTypeProviderFactory, keyed
 * the same way. Detail renderers are read-only: checkbox taps do nothing, and the cell-value
 * callback only logs. Config previews and config renderers differ only for the CREATED_TIME
 * display type.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.text.util.Linkify
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.usecase.GetFormulaOutputResultTypeProviderUseCase
import com.telsavik.airtable.model.columns.checkbox.CheckboxColor
import com.telsavik.airtable.model.columns.checkbox.CheckboxIcon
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
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.ReadonlyCheckboxComposableViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.NonEditableLinkableTextComposableDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RenderCheckboxCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.createRendererStringConvertRawValueCallbacks
import com.telsavik.airtable.type.provider.renderer.config.DateColumnConfigRenderer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.formula.FormulaInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * Provides type support for the Formula column.
 * Delegates much of its functionality to the actual output type of the formula, which can be obtained through the [GetFormulaOutputResultTypeProviderUseCase].
 */
@Reusable
class FormulaColumnTypeProvider @Inject constructor(
    type: ColumnType,
    @ApplicationContext applicationContext: Context,
    private val getFormulaOutputResultTypeProvider: GetFormulaOutputResultTypeProviderUseCase,
    json: Json
) : BaseColumnTypeProvider(type, applicationContext, json) {

    /**
     * Wider cards are requested only for date results that also show a time zone.
     */
    override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int {
        // The smart cast on opts holds because resultType can equal DATE only when opts is
        // non-null. With opts null, or a NUMBER result, the width is 75.
        return if (opts?.resultType == ColumnType.DATE && opts.shouldDisplayTimeZone) 140 else 75
    }

    override fun getCardView(
        context: Context,
        tableId: String,
        rowId: String?,
        columnId: String,
        cellValue: JsonElement?,
        opts: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>
    ): View? {
        // This is null when opts or resultType is null, when the use case finds no provider, or
        // when that provider returns no view. Checkbox results get their checkbox options instead
        // of the formula options.
        val printableValue = opts?.resultType?.let { getFormulaOutputResultTypeProvider(it) }
            ?.getCardView(context, tableId, rowId, columnId, cellValue, getCheckboxTypeOptionsIfPresent(opts), appBlanket, tableIdToRowUnit)
        if (printableValue != null) {
            return printableValue
        }

        // Fallback path: the raw cell value is turned into text by the inherited converter and
        // shown as a simple card.
        return ProviderViewUtils.simpleTextCardView(context, convertCellValueToString(cellValue, opts, appBlanket, tableIdToRowUnit))
    }

    /**
     * The same FormulaInterfaceCellEditorRenderer object is returned on every call rather than a
     * new instance.
     */
    override fun createCellEditorRenderer(): InterfaceCellEditorRenderer {
        return FormulaInterfaceCellEditorRenderer
    }

    /**
     * Formula cells have no value to write back, so no Java value is ever turned into JSON here.
     */
    override fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement? {
        return null
    }

    override fun getComposableDetailViewRenderer(
        detailRendererConfig: DetailRendererConfiguration
    ): ComposableDetailViewRenderer {
        // Chosen by result type. SELECT reuses the select provider's renderer so chips look the
        // same, and CHECKBOX gets a read-only checkbox. Every other type, including a null
        // resultType, falls to linkable text.
        return when (detailRendererConfig.columnTypeOptions?.resultType) {
            ColumnType.SELECT -> columnTypeProviderFactory.provideColumnType(ColumnType.SELECT)
                .getComposableDetailViewRenderer(detailRendererConfig)
            ColumnType.CHECKBOX -> ReadonlyCheckboxComposableViewRenderer(
                checkboxCallbacks = detailRendererConfig.readonlyCheckboxCallbacks()
            )
            else -> NonEditableLinkableTextComposableDetailViewRenderer(
                createRendererStringConvertRawValueCallbacks(detailRendererConfig)
            )
        }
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
        callback: OnCellValueSetCallback
    ): DetailViewRenderer {
        // This follows the same delegation rules as getCardView: any null along the chain leads to
        // the text fallback below.
        val formulaOutputValueRenderer = opts?.resultType?.let { getFormulaOutputResultTypeProvider(it) }
            ?.obtainDetailViewRenderer(context, applicationId, tableId, rowId, columnId, isViewFilterTokenEditor, displayType, getCheckboxTypeOptionsIfPresent(opts), appBlanket, tableIdToRowUnit, initialValue, callback)
        if (formulaOutputValueRenderer != null) {
            return formulaOutputValueRenderer
        }

        // fall-back to just displaying formula results as simple text
        val textView = ProviderViewUtils
            .simpleTextDetailView(context, convertCellValueToString(initialValue, opts, appBlanket, tableIdToRowUnit))
            .apply {
                // Links are made clickable and text selectable, so URLs, emails and the other
                // patterns Linkify.ALL covers can be opened or copied from a formula result.
                linksClickable = true
                autoLinkMask = Linkify.ALL
                setTextIsSelectable(true)
            }
        // The text view is wrapped so later data changes update its text through onDataChanged.
        return FormulaStaticTextViewRenderer(
            textView,
            applicationId,
            tableId,
            columnId,
            isViewFilterTokenEditor,
            opts,
        )
    }

    /** This should never be called. */
    override fun obtainOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?
    ): OnCellValueSetCallback = object : OnCellValueSetCallback() {
        // Only logs under the base class tag. No value is stored, because formula cells are
        // computed, not edited.
        override fun onCellValueSet(metadata: Metadata) {
            Log.e("BaseColumnTypeProvider", "FormulaColumnTypeProvider onCellValueSet should never be called")
        }
    }

    override fun getColumnConfigPreviewView(
        context: Context,
        parent: PercentFrameLayout,
        displayType: DisplayType?,
        opts: ColumnTypeOptions?
    ): View? {
        return when {
            // Only the CREATED_TIME display type gets a preview; any other display type returns
            // null.
            isCreatedTimeColumn(displayType) -> {
                // formatted M/D/YYYY h:mma
                val dateText = "8/29/1991 10:15am"
                // The sample date string is a fixed example in that format, not a real cell value.
                return ProviderViewUtils.getTextColumnConfigPreview(context, parent, dateText)
            }

            else -> null
        }
    }

    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        configOpts: ColumnConfigRendererOptions
    ): ColumnConfigRenderer {
        return when {
            // A CREATED_TIME display gets a date config renderer built from the column. All others
            // get the shared no-configuration renderer.
            isCreatedTimeColumn(column.displayType) -> DateColumnConfigRenderer(context, column)
            else -> ProviderShared.getNoConfigurationColumnConfigRenderer()
        }
    }

    override fun getFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        // Both branches call the same helper: a null opts reaches it as null. The result is
        // therefore whatever the helper returns for opts.
        return opts?.let(::getFilterOperatorConfigsForFormulaConfig)
            ?: getFilterOperatorConfigsForFormulaConfig(null)
    }

    private fun getFilterOperatorConfigsForFormulaConfig(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        // The result-type provider supplies the operators, so a formula returning numbers offers
        // number operators. A null opts passes a null resultType to the factory.
        return columnTypeProviderFactory.provideColumnType(opts?.resultType)
            .getFilterOperatorConfigs(opts)
    }

    /**
     * Unlike the view paths, the full formula typeOptions are passed through unchanged, even for
     * checkbox results.
     */
    override fun evaluateFilter(
        filter: ColumnComparisonFilter,
        value: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        filterContext: FilterContext,
    ): Boolean {
        // The filter context is passed on to the delegate's evaluateFilter.
        return columnTypeProviderFactory.provideColumnType(typeOptions?.resultType)
            .evaluateFilter(filter, value, typeOptions, filterContext)
    }

    private fun isCreatedTimeColumn(displayType: DisplayType?): Boolean {
        return displayType == DisplayType.CREATED_TIME
    }

    override fun getSupportedSummaryFunctionInputTypes(opts: ColumnTypeOptions?): Set<SummaryFunctionInputType> {
        // Without opts, the factory is not consulted and only the DEFAULT input type is offered.
        // With opts, the result-type provider decides.
        return opts?.let(::getSummaryFunctionInputTypesForFormulaConfig)
            ?: DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES
    }

    private fun getSummaryFunctionInputTypesForFormulaConfig(opts: ColumnTypeOptions): Set<SummaryFunctionInputType> {
        // opts is non-null here, but resultType may still be null when it reaches the factory.
        return columnTypeProviderFactory.provideColumnType(opts.resultType)
            .getSupportedSummaryFunctionInputTypes(opts)
    }

    /** If [typeOptions] represents a checkbox-style output formula, returns the applicable ColumnTypeOptions; otherwise, returns [typeOptions]. */
    private fun getCheckboxTypeOptionsIfPresent(typeOptions: ColumnTypeOptions?): ColumnTypeOptions? {
        // When resultType is CHECKBOX, the returned value may be null if
        // formulaOutputCheckboxOptions is absent. In that case the delegate receives null options.
        return when (typeOptions?.resultType) {
            ColumnType.CHECKBOX -> {
                typeOptions.formulaOutputCheckboxOptions
            }
            else -> typeOptions
        }
    }

    /**
     * Icon and color are read once, when the callbacks are built. fromString receives null when
     * the formula has no checkbox options.
     */
    private fun DetailRendererConfiguration.readonlyCheckboxCallbacks() = run {
        val icon = CheckboxIcon.fromString(columnTypeOptions?.formulaOutputCheckboxOptions?.icon)
        val color = CheckboxColor.fromString(columnTypeOptions?.formulaOutputCheckboxOptions?.color)
        object : RenderCheckboxCallbacks {
            override fun convertCellValueToBoolean(rawValue: JsonElement?): Boolean {
                // This reuses the checkbox provider's JSON-to-boolean rule, so formula checkboxes
                // read values the same way as real checkbox columns.
                return CheckboxColumnTypeProvider.convertJsonToBoolean(rawValue)
            }

            override val checkboxIcon = icon

            override val checkboxColor = color

            // Taps are ignored because the formula result cannot be set by the user.
            override fun onCheckboxValueSet(isChecked: Boolean) = Unit
        }
    }

    /**
     * This is an inner class so it can call the enclosing provider's convertCellValueToString with
     * the opts captured at creation.
     */
    private inner class FormulaStaticTextViewRenderer(
        private val textView: TextView,
        applicationId: String,
        tableId: String,
        columnId: String,
        isViewFilterTokenEditor: Boolean,
        private val opts: ColumnTypeOptions?,
    ) : DetailViewRenderer(applicationId, tableId, columnId, isViewFilterTokenEditor, opts) {
        override fun getView() = textView

        override fun onDataChanged(newValue: JsonElement?, newAppBlanket: AppBlanket?, tableIdToRowUnit: Map<String, RowUnit>, json: Json) {
            // The text is rebuilt from the new value and blanket on every change, while still
            // using the opts captured when the renderer was made.
            textView.text = convertCellValueToString(newValue, opts, newAppBlanket, tableIdToRowUnit)
        }

        /**
         * The read-only text view has no editing state that depends on permissions.
         */
        override fun onPermissionChanged() = Unit
    }

    companion object {
        /**
         * This single-entry set is returned whenever no column options are given.
         */
        private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES = HashSet<SummaryFunctionInputType>(listOf(SummaryFunctionInputType.DEFAULT))
    }
}

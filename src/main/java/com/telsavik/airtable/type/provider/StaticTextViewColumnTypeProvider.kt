/*
 * Provides a read-only text column type: each cell value is turned into a string by
 * convertCellValueToString and shown in a card view, in a TextView detail renderer or in a
 * composable linkable-text renderer. No editing path changes data: the value-set callback only
 * logs an error, and the column has no configuration screen. Filtering lowercases both the cell
 * value and the filter value and hands them to evaluateTextFilter. Only the six text operators
 * kept in the companion map are accepted. The detail renderer is an inner class, so it can reach
 * the provider's conversion method and json instance whenever its data changes.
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

import com.telsavik.airtable.R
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
import com.telsavik.airtable.model.lib.api.FilterComparisonValueType
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.NonEditableLinkableTextComposableDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.createRendererStringConvertRawValueCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text.StaticTextInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.evaluateTextFilter
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * Open so that other column types, such as UnknownColumnTypeProvider, can reuse this text display
 * and override parts of it.
 */
open class StaticTextViewColumnTypeProvider(
  type: ColumnType,
  applicationContext: Context,
  json: Json,
) : BaseColumnTypeProvider(type, applicationContext, json) {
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
    // Builds the card from the same string conversion that StaticTextDetailViewRenderer uses, so
    // the card and the detail view show the same text for a cell.
    return ProviderViewUtils.simpleTextCardView(
      context,
      convertCellValueToString(cellValue, opts, appBlanket, tableIdToRowUnit),
    )
  }

  /**
   * Accepts both DEFAULT and PRIMITIVE summary inputs, where UnknownColumnTypeProvider allows only
   * DEFAULT.
   */
  override fun getSupportedSummaryFunctionInputTypes(opts: ColumnTypeOptions?): Set<SummaryFunctionInputType> =
    DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES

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
    // The view is created with empty text, and the renderer's init block fills it from
    // initialValue straight away. rowId, displayType and callback are not passed to the renderer.
    return StaticTextDetailViewRenderer(
      ProviderViewUtils.simpleTextDetailView(context, "").apply {
        // Links in the text are detected and clickable, and the text is selectable.
        linksClickable = true
        autoLinkMask = Linkify.ALL
        setTextIsSelectable(true)
      },
      applicationId,
      tableId,
      columnId,
      isViewFilterTokenEditor,
      opts,
      appBlanket,
      tableIdToRowUnit,
      initialValue,
    )
  }

  override fun createCellEditorRenderer(): InterfaceCellEditorRenderer =
    StaticTextInterfaceCellEditorRenderer

  override fun getComposableDetailViewRenderer(detailRendererConfig: DetailRendererConfiguration): ComposableDetailViewRenderer {
    // Wraps the configuration in string-conversion callbacks, so the composable renderer shows the
    // value as non-editable text with links.
    return NonEditableLinkableTextComposableDetailViewRenderer(createRendererStringConvertRawValueCallbacks(
      detailRendererConfig,
    ))
  }

  override fun obtainOnCellValueSetCallback(
    applicationId: String,
    tableId: String,
    rowId: String,
    columnId: String,
    opts: ColumnTypeOptions?,
    displayType: DisplayType?,
  ): OnCellValueSetCallback {
    // The returned callback only logs an error under the BaseColumnTypeProvider tag. A call that
    // reaches it does not throw and changes nothing.
    return object : OnCellValueSetCallback() {
      override fun onCellValueSet(metadata: OnCellValueSetCallback.Metadata) {
        Log.e("BaseColumnTypeProvider", "StaticTextViewColumnTypeProvider onCellValueSet should never be called")
      }
    }
  }

  override fun obtainColumnConfigRenderer(
    context: Activity,
    editSingleColumnCallbacks: EditSingleColumnCallbacks,
    column: Column,
    configOpts: ColumnConfigRendererOptions,
  ): BaseColumnTypeProvider.ColumnConfigRenderer {
    // Columns of this type have no options to edit, so the shared no-configuration renderer is
    // returned.
    return ProviderShared.getNoConfigurationColumnConfigRenderer()
  }

  override fun getFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> =
    FILER_OPERATOR_CONFIGS

  override fun evaluateFilter(
    filter: ColumnComparisonFilter,
    value: JsonElement?,
    typeOptions: ColumnTypeOptions?,
    filterContext: FilterContext,
  ): Boolean {
    // An unsupported operator fails the filter instead of throwing, so the row is excluded.
    if (!isFilterOperatorSupported(filter.operator, typeOptions)) {
      return false
    }

    // Lowercasing both sides makes every comparison case-insensitive, and a null string becomes
    // empty. For a cell "Hello World" and a CONTAINS value "WORLD", evaluateTextFilter receives
    // "world" as the comparison value first and "hello world" as the cell value second.
    val normalizedValue = ColumnDataProvider.defaultCellValueToNullableString(value).orEmpty().lowercase()
    val comparisonValue = ColumnDataProvider.defaultCellValueToNullableString(filter.value).orEmpty().lowercase()
    return evaluateTextFilter(filter.operator, comparisonValue, normalizedValue, exceptionLogger)
  }

  override fun getColumnConfigPreviewView(
    context: Context,
    parent: PercentFrameLayout,
    displayType: DisplayType?,
    opts: ColumnTypeOptions?,
  ): View? = null

  /**
   * A fixed width, the same for every option set.
   */
  override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int = 75

  /**
   * Returns null for any input, so this provider turns no Java value into a JSON cell value.
   */
  override fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement? =
    null

  /**
   * Inner so that it can call the provider's convertCellValueToString and pass the provider's
   * json. It keeps the TextView it was given and returns it as its view.
   */
  inner class StaticTextDetailViewRenderer(
    private val view: TextView,
    applicationId: String,
    tableId: String,
    columnId: String,
    isViewFilterTokenEditor: Boolean,
    opts: ColumnTypeOptions?,
    appBlanket: AppBlanket?,
    tableIdToRowUnit: Map<String, RowUnit>,
    initialValue: JsonElement?,
  ) : DetailViewRenderer(
    applicationId,
    tableId,
    columnId,
    isViewFilterTokenEditor,
    opts,
  ) {

    /**
     * Runs the first update during construction, so the view already shows initialValue when
     * obtainDetailViewRenderer returns it.
     */
    init {
      onDataChanged(initialValue, appBlanket, tableIdToRowUnit, json)
      onPermissionChanged()
    }

    override fun onDataChanged(
      newValue: JsonElement?,
      newAppBlanket: AppBlanket?,
      tableIdToRowUnit: Map<String, RowUnit>,
      json: Json,
    ) {
      // Each change replaces the whole text with a fresh conversion that uses the renderer's
      // column options. The json argument is not used here.
      view.text = convertCellValueToString(
        newValue,
        columnTypeOptions,
        newAppBlanket,
        tableIdToRowUnit,
      )
    }

    override fun onPermissionChanged() {
      // Nothing to do.
    }

    override fun getView(): View = view
  }

  companion object {
    /**
     * Private, so UnknownColumnTypeProvider cannot see it and declares its own set under the same
     * name.
     */
    private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES = hashSetOf(
      SummaryFunctionInputType.DEFAULT,
      SummaryFunctionInputType.PRIMITIVE,
    )

    /**
     * A LinkedHashMap keeps insertion order, so iteration yields contains, does not contain, is,
     * is not, is empty, is not empty. The two EMPTY operators take no text, and if their filter
     * value is null, evaluateFilter compares against an empty string.
     */
    private val FILER_OPERATOR_CONFIGS = linkedMapOf(
      FilterOperator.CONTAINS to FilterOperatorConfig(
        labelRes = R.string.filter_operator_contains,
        comparisonValueType = FilterComparisonValueType.TEXT,
      ),
      FilterOperator.DOES_NOT_CONTAIN to FilterOperatorConfig(
        labelRes = R.string.filter_operator_does_not_contain,
        comparisonValueType = FilterComparisonValueType.TEXT,
      ),
      FilterOperator.EQUALS to FilterOperatorConfig(
        labelRes = R.string.filter_operator_is,
        comparisonValueType = FilterComparisonValueType.TEXT,
      ),
      FilterOperator.NOT_EQUALS to FilterOperatorConfig(
        labelRes = R.string.filter_operator_is_not,
        comparisonValueType = FilterComparisonValueType.TEXT,
      ),
      FilterOperator.IS_EMPTY to FilterOperatorConfig(
        labelRes = R.string.filter_operator_is_empty,
        comparisonValueType = FilterComparisonValueType.EMPTY,
      ),
      FilterOperator.IS_NOT_EMPTY to FilterOperatorConfig(
        labelRes = R.string.filter_operator_is_not_empty,
        comparisonValueType = FilterComparisonValueType.EMPTY,
      ),
    )
  }
}

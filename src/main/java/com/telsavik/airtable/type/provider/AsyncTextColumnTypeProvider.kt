/*
 * Provides the ASYNC_TEXT column type: it turns a stored cell's JSON into display text and
 * supplies the read-only views, Compose detail renderer, cell editor, and text filters for that
 * column. convertToString is the shared core. The card view, the legacy detail view, and the
 * Compose callbacks all route through it, so they show the same text. When a decoded AsyncText has
 * an error type but no usable value, they show a localized error message. Writes go only through
 * the native callback into the cell value repository. The legacy callback only logs.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AsyncText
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
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynctext.AsyncTextComposableDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynctext.AsyncTextComposableDetailViewRendererCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.asynctext.AsyncTextCellEditorViewRenderer
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.type.provider.utils.evaluateTextFilter
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.models.ApiAsyncCellErrorType
import com.telsavik.http.models.interfaces.ApiPagesContext

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale

import javax.inject.Inject

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * Reusable Hilt binding for the ASYNC_TEXT column type. The application context is passed to the
 * base class and later used to resolve error strings, so messages never depend on an activity's
 * lifetime.
 */
@Reusable
class AsyncTextColumnTypeProvider @Inject constructor(
  @ApplicationContext applicationContext: Context,
  private val featureFlagDataProvider: FeatureFlagDataProvider,
  private val cellValueRepository: CellValueRepository,
  private val userSessionRepository: UserSessionRepository,
  json: Json,
) : BaseColumnTypeProvider(ColumnType.ASYNC_TEXT, applicationContext, json) {

  /**
   * Builds the legacy read-only detail view. rowId and displayType are accepted but not forwarded,
   * because the renderer only needs the value and the options to produce its text.
   */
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
  ): DetailViewRenderer = AsyncTextColumnViewRenderer(
    context,
    applicationId,
    tableId,
    columnId,
    isViewFilterTokenEditor,
    opts,
    appBlanket,
    tableIdToRowUnit,
    initialValue,
    json,
    callback,
  )

  override fun obtainOnCellValueSetCallback(
    applicationId: String,
    tableId: String,
    rowId: String,
    columnId: String,
    opts: ColumnTypeOptions?,
    displayType: DisplayType?,
  ): OnCellValueSetCallback {
    // Any call to this callback is logged as an error and nothing is stored. Values reach storage
    // only through obtainNativeOnCellValueSetCallback.
    return object : OnCellValueSetCallback() {
      override fun onCellValueSet(metadata: Metadata) {
        LogDebug.e(
          "BaseColumnTypeProvider",
          "AsyncTextColumnTypeProvider onCellValueSet should never be called",
        )
      }
    }
  }

  override fun obtainNativeOnCellValueSetCallback(
    applicationId: String,
    tableId: String,
    rowId: String,
    columnId: String,
    opts: ColumnTypeOptions?,
    displayType: DisplayType?,
    pagesContext: ApiPagesContext?,
  ): OnCellValueSetCallback {
    // Each set forwards the metadata's value to setPrimitiveCellValue with the given pagesContext.
    // If the metadata itself is null, it stores a null cell value.
    return OnCellValueSetCallback.create {
      cellValueRepository.setPrimitiveCellValue(
        applicationId = applicationId,
        tableId = tableId,
        rowId = rowId,
        columnId = columnId,
        pagesContext = pagesContext,
        cellValue = it?.value,
      )
    }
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
    // Card text goes through convertToString, so a cell holding only an error shows the same
    // friendly message as the detail view.
    return ProviderViewUtils.simpleTextCardView(
      context,
      convertToString(cellValue, opts, appBlanket, tableIdToRowUnit, json),
    )
  }

  /**
   * The same fixed width is returned whatever the options are.
   */
  override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int = 75

  /**
   * Only an AsyncText instance is encoded to JSON. Any other value, including null or a plain
   * String, yields null, which the Compose renderer's lambda turns into JsonNull.
   */
  override fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement? {
    return when (value) {
      is AsyncText -> {
        json.serializersModule
        json.encodeToJsonElement(AsyncText.serializer(), value)
      }

      else -> null
    }
  }

  /**
   * No preview is shown in column configuration for this type.
   */
  override fun getColumnConfigPreviewView(
    context: Context,
    parent: PercentFrameLayout,
    displayType: DisplayType?,
    opts: ColumnTypeOptions?,
  ): View? = null

  /**
   * This type has no configurable options, so the shared no-configuration renderer is returned.
   */
  override fun obtainColumnConfigRenderer(
    context: Activity,
    editSingleColumnCallbacks: EditSingleColumnCallbacks,
    column: Column,
    configOpts: ColumnConfigRendererOptions,
  ): ColumnConfigRenderer = ProviderShared.getNoConfigurationColumnConfigRenderer()

  /**
   * Returns false for any operator that is not supported, before reading either value. The cell
   * and the comparison value are both reduced to strings, with null becoming "" through orEmpty.
   * Both are lowercased before they go to evaluateTextFilter. For example, a cell "Report" and a
   * filter value "REP" are passed as "report" and "rep".
   */
  override fun evaluateFilter(
    filter: ColumnComparisonFilter,
    value: JsonElement?,
    typeOptions: ColumnTypeOptions?,
    filterContext: FilterContext,
  ): Boolean {
    if (!isFilterOperatorSupported(filter.operator, typeOptions)) {
      return false
    }
    val value = ColumnDataProvider.defaultCellValueToNullableString(value).orEmpty().lowercase()
    val comparisonString = ColumnDataProvider.defaultCellValueToNullableString(filter.value)
      .orEmpty().lowercase(Locale.ROOT)
    return evaluateTextFilter(filter.operator, comparisonString, value, exceptionLogger)
  }

  /**
   * Returns the shared companion map, whose insertion order is the order the six operators are
   * listed in.
   */
  override fun getFilterOperatorConfigs(
    opts: ColumnTypeOptions?,
  ): LinkedHashMap<FilterOperator, FilterOperatorConfig> = FILER_OPERATOR_CONFIGS

  /**
   * Builds the Compose detail renderer. Its callbacks delegate to this provider's own conversions,
   * so the rendered text matches the card and legacy views. The current user's id is read once,
   * when the renderer is created.
   */
  override fun getComposableDetailViewRenderer(
    detailRendererConfig: DetailRendererConfiguration,
  ): ComposableDetailViewRenderer {
    return AsyncTextComposableDetailViewRenderer(
      asyncTextCallbacks = object : AsyncTextComposableDetailViewRendererCallbacks {
        override fun convertToJsonElement(value: Any?): JsonElement? {
          return convertJavaRepresentationToJsonElement(value)
        }

        override fun convertJsonElementToString(
          jsonElement: JsonElement?,
          typeOptions: ColumnTypeOptions?,
          appBlanket: AppBlanket?,

          tableIdToRowUnit: Map<String, RowUnit>,
        ): String {
          return convertToString(jsonElement, typeOptions, appBlanket, tableIdToRowUnit, json)
        }
      },
      detailRendererConfig = detailRendererConfig,
      convertJavaRepresentationToJsonElement = { convertJavaRepresentationToJsonElement(it) ?: JsonNull },
      currentUserId = userSessionRepository.getCurrentUserSession().originatingUserRecord.id,
      json = json,
    )
  }

  /**
   * The editor receives the provider's Json instance, so it uses the same serialization setup as
   * the rest of this provider.
   */
  override fun createCellEditorRenderer(): InterfaceCellEditorRenderer {
    return AsyncTextCellEditorViewRenderer(json)
  }

  /**
   * An inner class, so it can call the outer convertToString and applicationContext. It is
   * display-only: the callback it receives is not stored or used.
   */
  inner class AsyncTextColumnViewRenderer(
    context: Activity,
    applicationId: String,
    tableId: String,
    columnId: String,
    isViewFilterTokenEditor: Boolean,
    columnTypeOptions: ColumnTypeOptions?,
    appBlanket: AppBlanket?,
    tableIdToRowUnit: Map<String, RowUnit>,
    initialValue: JsonElement?,
    json: Json,
    onCellValueSetCallback: OnCellValueSetCallback,
  ) : DetailViewRenderer(
    applicationId = applicationId,
    tableId = tableId,
    columnId = columnId,
    isViewFilterTokenEditor = isViewFilterTokenEditor,
    columnTypeOptions = columnTypeOptions,
  ) {
    private val view: TextView = ProviderViewUtils.simpleTextDetailView(context, null)

    /**
     * This runs after the view property is initialized because it is declared below it. It fills
     * the TextView with the initial value, so the view is never blank before the first update.
     */
    init {
      onDataChanged(initialValue, appBlanket, tableIdToRowUnit, json)
    }

    override fun getView(): TextView = view

    override fun onDataChanged(
      newValue: JsonElement?,
      newAppBlanket: AppBlanket?,
      tableIdToRowUnit: Map<String, RowUnit>,
      json: Json,
    ) {
      // Uses the options captured by the base class at construction, together with the blanket and
      // row map from this update.
      getView().text = convertToString(newValue, columnTypeOptions, newAppBlanket, tableIdToRowUnit, json)
    }

    override fun onPermissionChanged() {
      // Do nothing; this is read-only
    }
  }

  /**
   * Decodes the element as AsyncText to detect an error state, and otherwise falls back to the
   * base class's generic conversion of the raw element. A null or JsonNull element, or one that
   * fails to decode with IllegalArgumentException, leaves asyncText null and takes the fallback
   * path.
   */
  private fun convertToString(
    jsonElement: JsonElement?,
    typeOptions: ColumnTypeOptions?,
    appBlanket: AppBlanket?,
    tableIdToRowUnit: Map<String, RowUnit>,
    json: Json,
  ): String {
    val asyncText = try {
      if (jsonElement == null || jsonElement is JsonNull) {
        null
      } else {
        json.serializersModule
        json.decodeFromJsonElement(AsyncText.serializer(), jsonElement)
      }
    } catch (exception: IllegalArgumentException) {
      // Fallback to default implementation
      null
    }
    val errorType = asyncText?.errorType
    // The error message wins only when an error type is present and the value is null, empty, or
    // whitespace. For example, an AsyncText with value "  " and errorType EMPTY_DEPENDENCY shows
    // the empty-dependency string. The same error type with value "Done" shows the normal
    // converted text.
    return if (errorType != null && asyncText?.value.isNullOrBlank()) {
      // Set up user-friendly error messages based on error type when the value is null or blank
      errorType.userFriendlyErrorMessage(context = applicationContext)
    } else {
      convertCellValueToString(
        cellValue = jsonElement,
        opts = typeOptions,

        appBlanket = appBlanket,
        tableIdToRowUnit = tableIdToRowUnit,
      )
    }
  }

  /**
   * Four error types have dedicated strings. Every other constant, including any added to the enum
   * later, falls to the generic generating-error string.
   */
  private fun ApiAsyncCellErrorType.userFriendlyErrorMessage(context: Context): String {
    return when (this) {
      ApiAsyncCellErrorType.EMPTY_DEPENDENCY -> context.getString(R.string.async_text_error_empty_dependency)
      ApiAsyncCellErrorType.MISSING_DEPENDENCY -> context.getString(R.string.async_text_error_missing_dependency)
      ApiAsyncCellErrorType.ENTERPRISE_RESTRICTED -> context.getString(R.string.async_text_error_enterprise_restricted)
      ApiAsyncCellErrorType.ILLEGAL_TIME_DEPENDENCY -> context.getString(R.string.async_text_error_illegal_time_dependency)
      else -> context.getString(R.string.async_text_generic_error_generating)
    }
  }

  companion object {
    private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES = hashSetOf(
      SummaryFunctionInputType.DEFAULT,
      SummaryFunctionInputType.PRIMITIVE,
    )
    /**
     * LinkedHashMap keeps the operators in the order they are declared here. Text operators take a
     * text comparison value. The two emptiness checks take none.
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

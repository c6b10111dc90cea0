/*
 * Gives the rich-text column type its card text, editors, detail renderers, config preview, filter
 * operators and filter evaluation. Each path parses the JSON cell value as a Quill delta document
 * through RichTextDocument. The card view keeps only the first block, the detail view shows the
 * whole document, and filtering flattens every block into one lowercased string. The inner detail
 * renderer inflates a RichTextView, pushes the initial value and then the edit permission, and
 * opens a separate edit screen when its edit button is clicked. Operator and summary settings live
 * in the companion object and are shared by every call.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.views.RichTextView
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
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
import com.telsavik.airtable.model.lib.api.RichTextDocument
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.RichTextColumnDataProvider
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.base.NoOpOnCellValueSetCallback
import com.telsavik.airtable.type.provider.renderer.compose.detail.richtext.InBaseRichTextRendererCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.richtext.RichTextComposableDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.config.MultiLineTextColumnConfigRenderer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.richtext.RichTextInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.type.provider.utils.evaluateTextFilter
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.util.ExceptionLoggerUtils
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * Injected provider whose navigator and mobileSessionManager are used only by the inner detail
 * renderer's edit-click handler.
 */
@Reusable
class RichTextColumnTypeProvider @Inject constructor(
  @ApplicationContext applicationContext: Context,
  private val navigator: Navigator,
  private val mobileSessionManager: MobileSessionManager,
  json: Json,
) : BaseColumnTypeProvider(
  columnType = ColumnType.RICH_TEXT,
  applicationContext = applicationContext,
  json = json
) {

  /**
   * The card shows plain text built from the cell's first block only. A null cell or a document
   * that does not parse yields null, which orEmpty turns into an empty string, so the card still
   * renders.
   */
  override fun getCardView(
    context: Context,
    tableId: String,
    rowId: String?,
    columnId: String,
    cellValue: JsonElement?,
    opts: ColumnTypeOptions?,
    appBlanket: AppBlanket?,
    tableIdToRowUnit: Map<String, RowUnit>
  ): View? = ProviderViewUtils.simpleTextCardView(
    context,
    cellValue?.let {
      // A parse failure is reported to the global exception logger and returns null, which skips
      // the conversion below.
      RichTextDocument.parseFirstBlockFromQuillDeltaDocumentIfValid(it, ExceptionLoggerUtils.getExceptionLogger())
    }?.let {
      // appBlanket may be null here and is passed through unchanged.
      RichTextColumnDataProvider.convertRichTextDocumentToString(
        document = it,
        appBlanket = appBlanket,
        resources = context.resources,
      )
    }.orEmpty()
  )

  /**
   * Returns the same object instance on every call instead of building a new editor.
   */
  override fun createCellEditorRenderer(): InterfaceCellEditorRenderer = RichTextInterfaceCellEditorRenderer

  /**
   * Builds a new renderer on each call, with callbacks bound to this configuration's table, view,
   * row and column ids and to the provider's exceptionLogger.
   */
  override fun getComposableDetailViewRenderer(detailRendererConfig: DetailRendererConfiguration): ComposableDetailViewRenderer {
    val callbacks = InBaseRichTextRendererCallbacks(
      tableId = detailRendererConfig.tableId,
      viewId = detailRendererConfig.viewId,
      rowId = detailRendererConfig.rowId,
      columnId = detailRendererConfig.columnId,
      appBlanket = detailRendererConfig.appBlanket,
      exceptionLogger = exceptionLogger
    )
    return RichTextComposableDetailViewRenderer(callbacks)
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
    // rowId and displayType are not forwarded. The renderer takes the row and column for its edit
    // screen from callback.getModelIdInfo() instead.
    return RichTextDetailViewRenderer(
      applicationId = applicationId,
      tableId = tableId,
      columnId = columnId,
      isViewFilterTokenEditor = isViewFilterTokenEditor,
      opts = opts,
      appBlanket = appBlanket,
      tableIdToRowUnit = tableIdToRowUnit,
      initialValue = initialValue,
      context = context,
      json = json,
      callback = callback,
    )
  }

  /**
   * The result depends only on tableId, rowId and columnId; the other parameters do not change it.
   */
  override fun obtainOnCellValueSetCallback(
    applicationId: String,
    tableId: String,
    rowId: String,
    columnId: String,
    opts: ColumnTypeOptions?,
    displayType: DisplayType?,
  ): NoOpOnCellValueSetCallback {
    return NoOpOnCellValueSetCallback(tableId, rowId, columnId)
  }

  /**
   * Shows the multiline-text preview drawable, so the config screen looks the same for both column
   * types.
   */
  override fun getColumnConfigPreviewView(
    context: Context,
    parent: PercentFrameLayout,
    displayType: DisplayType?,
    opts: ColumnTypeOptions?
  ): View = ProviderViewUtils.getImageColumnConfigPreview(
    context = context,
    parent = parent,
    imgResourceId = R.drawable.column_multiline_text_preview
  )

  /**
   * Reuses the multiline-text config renderer; configOpts is not passed to it.
   */
  override fun obtainColumnConfigRenderer(
    context: Activity,
    editSingleColumnCallbacks: EditSingleColumnCallbacks,
    column: Column,
    configOpts: ColumnConfigRendererOptions
  ): ColumnConfigRenderer = MultiLineTextColumnConfigRenderer(
    activity = context,
    editSingleColumnCallbacks = editSingleColumnCallbacks,
    column = column
  )

  /**
   * Fixed width, whatever the type options are.
   */
  override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int {
    return 140
  }

  /**
   * Hands back the shared map for every opts. Its insertion order is the order in which the
   * operators are listed.
   */
  override fun getFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
    return FILER_OPERATOR_CONFIGS
  }

  /**
   * The same shared set of DEFAULT and PRIMITIVE is returned for any opts.
   */
  override fun getSupportedSummaryFunctionInputTypes(opts: ColumnTypeOptions?): Set<SummaryFunctionInputType> {
    return DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES
  }

  /**
   * Compares the lowercased filter text with the lowercased, flattened text of the cell's
   * document, using the shared text-filter evaluator.
   */
  override fun evaluateFilter(
    filter: ColumnComparisonFilter,
    value: JsonElement?,
    typeOptions: ColumnTypeOptions?,
    filterContext: FilterContext
  ): Boolean {
    // An operator that is not in the supported set fails the match before any parsing is done.
    if (!isFilterOperatorSupported(filter.operator, typeOptions)) {
      return false
    }

    // A null filter value becomes an empty string. Locale.ROOT keeps the lowercasing the same on
    // every device locale.
    val filterText = ColumnDataProvider.defaultCellValueToNullableString(filter.value)
      .orEmpty().lowercase(Locale.ROOT)

    // Every block's text spans and mention user ids are flattened into one string joined by ", ",
    // so a match can fall across span boundaries with the separator in between. A missing or
    // unparseable document leaves this null, which evaluateTextFilter receives as the cell value.
    // It is lowercased like the filter text, so equality ignores case too.
    val richText: String? = value?.let {
      // Uses the provider's own exceptionLogger, unlike the card and detail paths, which use the
      // global one.
      RichTextDocument.parseQuillDeltaDocumentIfValid(it, exceptionLogger)
    }?.blocks?.flatMap { paragraphBlock ->
      paragraphBlock.spans.mapNotNull { spanContent ->
        when (spanContent) {
          is RichTextDocument.TextSpan -> spanContent.text
          is RichTextDocument.MentionSpan -> spanContent.userId
          else -> null
        }
      }
    }?.joinToString()?.lowercase(Locale.ROOT)

    // Example: one block with TextSpan "Hi" and a MentionSpan with userId "usrA" flattens to "hi,
    // usra". A CONTAINS filter of "HI, U" lowercases to "hi, u" and matches.
    return evaluateTextFilter(
      filterOperator = filter.operator,
      filterValue = filterText,
      cellValue = richText,
      exceptionLogger = exceptionLogger
    )
  }

  /**
   * Returns null for any input, so no Java value is ever converted back to JSON for this type.
   */
  override fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement? {
    return null
  }

  /**
   * Declared inner so its edit click can reach the provider's navigator and mobileSessionManager.
   */
  private inner class RichTextDetailViewRenderer(
    applicationId: String,
    tableId: String,
    columnId: String,
    isViewFilterTokenEditor: Boolean,
    opts: ColumnTypeOptions?,
    appBlanket: AppBlanket?,
    tableIdToRowUnit: Map<String, RowUnit>,
    initialValue: JsonElement?,
    context: Context,
    json: Json,
    callback: OnCellValueSetCallback?,
  ) : DetailViewRenderer(
    applicationId = applicationId,
    tableId = tableId,
    columnId = columnId,
    isViewFilterTokenEditor = isViewFilterTokenEditor,
    columnTypeOptions = opts,
  ) {
    /**
     * Assigned once in init before any other use, because onDataChanged and onPermissionChanged
     * both read it during construction.
     */
    private val view: RichTextView

    override fun getView(): RichTextView = view

    init {
      // The inflated root is cast directly, so the layout's root must be a RichTextView or
      // construction throws ClassCastException.
      view = LayoutInflater.from(context).inflate(R.layout.rich_text_view, null, false) as RichTextView
      // A null callback or null model info throws IllegalStateException here, before any listener
      // is attached or data is shown.
      val modelIdInfo =
        checkNotNull(callback?.getModelIdInfo()) { "RichTextDetailViewRenderer requires model information attached" }

      // The view id is resolved on each click, not at construction, so it follows whatever table
      // is active at that moment.
      view.setOnEditClickListener {
        navigator.start(
          context,
          IntentKey.EditRichText(
            tableId = tableId,
            viewId = mobileSessionManager.getActiveViewIdIfTableIdIsActiveTableOtherwiseFirstNonFormViewId(
              tableId
            ),
            rowId = modelIdInfo.rowId,
            columnId = modelIdInfo.columnId
          )
        )
      }

      // Runs after view is assigned. It fills in the text first, then sets whether editing is
      // allowed.
      onDataChanged(initialValue, appBlanket, tableIdToRowUnit, json)
      onPermissionChanged()
    }

    override fun onDataChanged(
      newValue: JsonElement?,
      newAppBlanket: AppBlanket?,
      tableIdToRowUnit: Map<String, RowUnit>,
      json: Json
    ) {
      // Called again on every data update. A null or unparseable value passes null to setText.
      view.setAppBlanket(newAppBlanket)
      view.setText(newValue?.let {
        RichTextDocument.parseQuillDeltaDocumentIfValid(it, ExceptionLoggerUtils.getExceptionLogger())
      })
    }

    /**
     * If the table cannot be found, setCanEdit is not called and the view keeps its earlier edit
     * state.
     */
    override fun onPermissionChanged() {
      // The raw tableId string is checked as a TableId before the lookup.
      tableRepository.getTable(
        applicationId = ApplicationId(applicationId),
        tableId = tableId.assertModelIdType(TableId::class.java)
      )?.let { table ->
        view.setCanEdit(tableDataManager.canCurrentUserUpdateCellsInColumn(ApplicationId(applicationId), table, ColumnId(columnId), isViewFilterTokenEditor))
      }
    }
  }

  /**
   * Shared, immutable-by-convention settings returned by reference from the getters above.
   */
  companion object {
    private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES = hashSetOf(
      SummaryFunctionInputType.DEFAULT,
      SummaryFunctionInputType.PRIMITIVE,
    )

    /**
     * Every text operator is checked against the flattened, lowercased document string. IS_EMPTY
     * and IS_NOT_EMPTY use the EMPTY comparison type, so they take no comparison text.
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

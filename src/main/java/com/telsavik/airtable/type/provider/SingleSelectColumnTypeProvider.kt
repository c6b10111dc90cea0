/*
 * Implements the single-select column type: it turns cell values into views, evaluates filters,
 * and builds the callbacks that save a chosen option. Most paths first reduce a cell's JSON to one
 * select id with SelectColumnDataProvider.getSelectIdFromCellValue. That id is then looked up in
 * the column's ColumnTypeOptions to get the option's name and colors, which SelectOptionView
 * draws. The inner detail renderer keeps the current id and one of two root views, depending on
 * whether it edits a view filter token or a record field. Its init must fill that content before
 * click listeners are attached, and a click stores the cell callback on sessionManager before the
 * picker fragment is started.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.component.fragment.SelectFlowLayoutFragment
import com.telsavik.airtable.component.view.SelectOptionView
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.databinding.LayoutFilterComparisonPlaceholderBinding
import com.telsavik.airtable.lib.kotlinxjson.asStringListOrEmpty
import com.telsavik.airtable.lib.kotlinxjson.jsonArrayOrNull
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
import com.telsavik.airtable.model.lib.column.columndataproviders.SelectColumnDataProvider
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.renderer.compose.detail.select.selectFieldCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.select.SingleSelectComposeDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.config.SelectColumnConfigRenderer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.SingleSelectInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.usecases.CheckPremiumFeatureUseCase
import com.telsavik.airtable.usecases.CreateChoiceAndUpdateCellInRowUseCase
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.encodeToJsonElement

import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.type.provider.base.CanEditColumnConfigOnCellValueSetCallback

@Reusable
class SingleSelectColumnTypeProvider @Inject constructor(
  @ApplicationContext applicationContext: Context,
  json: Json,
  private val checkPremiumFeature: CheckPremiumFeatureUseCase,
  private val createChoiceAndUpdateCellInRow: CreateChoiceAndUpdateCellInRowUseCase,
  private val cellValueRepository: CellValueRepository,
) : BaseColumnTypeProvider(
  ColumnType.SELECT,
  applicationContext,
  json,
) {

  companion object {
    /**
     * A LinkedHashMap keeps insertion order, so anything iterating it sees the six operators in
     * the order they are put in the init block below; the same instance is returned on every
     * getFilterOperatorConfigs call.
     */
    private val FILER_OPERATOR_CONFIGS: LinkedHashMap<FilterOperator, FilterOperatorConfig>

    private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES = setOf(
      SummaryFunctionInputType.DEFAULT,
      SummaryFunctionInputType.PRIMITIVE,
    )

    init {
      // EQUALS and NOT_EQUALS compare against one option (SINGLE_SELECT), IS_ANY_OF and IS_NONE_OF
      // against a list (MULTI_SELECT), and the two emptiness checks take no comparison value
      // (EMPTY).
      FILER_OPERATOR_CONFIGS = linkedMapOf(
        FilterOperator.EQUALS to FilterOperatorConfig(
          comparisonValueType = FilterComparisonValueType.SINGLE_SELECT,
          labelRes = R.string.filter_operator_is,
        ),
        FilterOperator.NOT_EQUALS to FilterOperatorConfig(
          comparisonValueType = FilterComparisonValueType.SINGLE_SELECT,
          labelRes = R.string.filter_operator_is_not,
        ),
        FilterOperator.IS_ANY_OF to FilterOperatorConfig(
          comparisonValueType = FilterComparisonValueType.MULTI_SELECT,
          labelRes = R.string.filter_operator_is_any_of,
        ),
        FilterOperator.IS_NONE_OF to FilterOperatorConfig(
          comparisonValueType = FilterComparisonValueType.MULTI_SELECT,
          labelRes = R.string.filter_operator_is_none_of,
        ),
        FilterOperator.IS_EMPTY to FilterOperatorConfig(
          comparisonValueType = FilterComparisonValueType.EMPTY,
          labelRes = R.string.filter_operator_is_empty,
        ),
        FilterOperator.IS_NOT_EMPTY to FilterOperatorConfig(
          comparisonValueType = FilterComparisonValueType.EMPTY,
          labelRes = R.string.filter_operator_is_not_empty,
        ),
      )
    }
  }

  /**
   * IS_ANY_OF is also a key of FILER_OPERATOR_CONFIGS, so the default is one of the operators
   * evaluateFilter handles.
   */
  override val defaultFilterOperator: FilterOperator = FilterOperator.IS_ANY_OF
  override fun createCellEditorRenderer(): InterfaceCellEditorRenderer = SingleSelectInterfaceCellEditorRenderer
  /**
   * Builds the select callbacks from the two use cases and the config. It then gives the Compose
   * renderer two converters, one reducing a cell to a single selected id and one reading a JSON
   * list of ids. It also passes async metadata looked up by the config's application, row and
   * column ids.
   */
  override fun getComposableDetailViewRenderer(detailRendererConfig: DetailRendererConfiguration): ComposableDetailViewRenderer {
    val selectCallbacks = selectFieldCallbacks(createChoiceAndUpdateCellInRow, checkPremiumFeature, detailRendererConfig)

    return SingleSelectComposeDetailViewRenderer(
      selectFieldCallbacks = selectCallbacks,
      jsonElementToSelectedId = SelectColumnDataProvider::getSelectIdFromCellValue,
      jsonElementToSelectIds = JsonElement?::asStringListOrEmpty,
      detailRendererConfig = detailRendererConfig,
      asyncCellMetaData = getCellAsyncMetaData(
        detailRendererConfig.applicationId,
        detailRendererConfig.rowId,
        detailRendererConfig.columnId,
      ),
    )
  }

  /**
   * Strings and lists of strings become JSON, and everything else becomes JsonNull. For example,
   * "selA" gives a JSON string and "" gives JsonNull. listOf("selA", 3, null) keeps only the
   * strings and gives ["selA"], while a list with no strings gives JsonNull.
   */
  override fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement {
    if (value is String) {
      return if (value.isNotEmpty()) json.encodeToJsonElement(value) else JsonNull
    }

    if (value is List<*>) {
      val list = value.filterIsInstance<String>()
      return if (list.isNotEmpty()) json.encodeToJsonElement(list) else JsonNull
    }

    return JsonNull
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
    // A null or empty id gives an empty text card rather than a select chip, so this method
    // returns a view for every input.
    val selectId = SelectColumnDataProvider.getSelectIdFromCellValue(cellValue)
    return if (selectId.isNullOrEmpty()) {
      ProviderViewUtils.simpleTextCardView(context, "")
    } else {
      // Uses the card-sized text dimension; the detail renderer calls the same helper with the
      // larger detail dimension.
      getSelectOptionView(
        context = context,
        selectId = selectId,
        opts = opts,
        textSizePx = context.resources.getDimension(R.dimen.card_view_data_text_size),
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
    callback: OnCellValueSetCallback,
  ): DetailViewRenderer {
    // Only the application id is wrapped in ApplicationId here; the renderer unwraps it again for
    // its base class.
    return SingleSelectDetailViewRenderer(
      context = context,
      applicationId = ApplicationId(applicationId),
      tableId = tableId,
      rowId = rowId,
      columnId = columnId,
      isViewFilterTokenEditor = isViewFilterTokenEditor,
      options = opts,
      blanket = appBlanket,
      tableIdToRowUnit = tableIdToRowUnit,
      element = initialValue,
      json = json,
      callback = callback,
    )
  }

  /**
   * Colors come from ModelUtils keyed by the id and options. The label is the matching choice's
   * name, so with null options or an id missing from choices the text is set to null and only the
   * colored chip shows.
   */
  private fun getSelectOptionView(
    context: Context,
    selectId: String,
    opts: ColumnTypeOptions?,
    textSizePx: Float,
  ): View {
    val backgroundColor = ModelUtils.getSelectItemBackgroundColor(
      context,
      selectId,
      opts,
    )
    val textColor = ModelUtils.getSelectItemTextColor(context, selectId, opts)
    return SelectOptionView(context, 1, backgroundColor, textColor).apply {
      text = opts?.choices?.get(selectId)?.name
      setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
      layoutParams = ProviderViewUtils.getDefaultCardLayoutParams()
    }
  }

  /**
   * Declared inner so it can reach this provider's getCardView, getSelectOptionView, json and base
   * members. When isViewFilterTokenEditor is true it shows a clickable card for a filter
   * comparison value; otherwise it shows the cell's chip in a padded wrapper.
   */
  inner class SingleSelectDetailViewRenderer(
    private val context: AppCompatActivity,
    applicationId: ApplicationId,
    tableId: String,
    rowId: String,
    columnId: String,
    isViewFilterTokenEditor: Boolean,
    options: ColumnTypeOptions?,
    blanket: AppBlanket?,
    tableIdToRowUnit: Map<String, RowUnit>,
    element: JsonElement?,
    json: Json,
    callback: OnCellValueSetCallback,
  ) : DetailViewRenderer(
    applicationId = applicationId.stringValue,
    tableId = tableId,
    columnId = columnId,
    isViewFilterTokenEditor = isViewFilterTokenEditor,
    columnTypeOptions = options,
  ) {

    /**
     * The layout params and bottom padding are applied only in record-detail mode; in filter-token
     * mode the wrapper stays bare and getView never returns it.
     */
    private val wrapper = FrameLayout(context).apply {
      if (!isViewFilterTokenEditor) {
        layoutParams = ProviderViewUtils.getDefaultDetailLayoutParams()
        setPadding(
          /* left = */ 0,
          /* top = */ 0,
          /* right = */ 0,
          /* bottom = */ context.resources.getDimensionPixelSize(R.dimen.record_detail_item_padding_bottom),
        )
      }
    }

    private val mOnCellValueSetCallback = callback
    /**
     * Refreshed on every onDataChanged call; the click listener reads it to preselect the current
     * option.
     */
    private var selectId: String? = null
    /**
     * Only assigned in filter-token mode, and each onDataChanged call replaces it with a new view.
     */
    private var cardLayout: View? = null
    /**
     * The one-slot array stays null when nothing is selected, so the picker opens with no choice
     * marked. The callback is set on sessionManager before the fragment starts, so a pick made
     * there reaches this cell's callback. The title bar is shown only for the filter-token editor.
     */
    private val onClickListener = View.OnClickListener {
      val choiceIds = arrayOfNulls<String>(1)
      if (selectId.isNotNullOrEmpty()) {
        choiceIds[0] = selectId
      }
      sessionManager.onCellValueSetCallback = mOnCellValueSetCallback
      SelectFlowLayoutFragment.start(
        /* context = */ context,
        /* selectType = */ 2,
        /* choiceIds = */ choiceIds,
        /* columnTypeOptionsJson = */ json.encodeToString(columnTypeOptions),
        /* recordDetails = */ RecordDetails(tableId, rowId, columnId),
        /* isInsideAttachmentDrawer = */ false,
        /* showTitleBar = */ isViewFilterTokenEditor,
      )
    }

    /**
     * This block runs after the property initializers above it, so wrapper and onClickListener
     * already exist. Content is built before onPermissionChanged attaches the listener to the
     * wrapper.
     */
    init {
      onDataChanged(element, blanket, tableIdToRowUnit, json)
      onPermissionChanged()
    }

    /**
     * In filter mode this returns the card built by the latest onDataChanged call, which init has
     * already made.
     */
    override fun getView(): View? =
       if (isViewFilterTokenEditor) {
        cardLayout
      } else {
        wrapper
      }

    override fun onDataChanged(
      newValue: JsonElement?,
      newAppBlanket: AppBlanket?,
      tableIdToRowUnit: Map<String, RowUnit>,
      json: Json,
    ) {
      selectId = SelectColumnDataProvider.getSelectIdFromCellValue(newValue)
      if (isViewFilterTokenEditor) {
        // The card is built with the provider's application context and no row id, because a
        // filter value belongs to no row.
        val cardView = getCardView(
          context = applicationContext,
          tableId = tableId,
          rowId = null,
          columnId = columnId,
          cellValue = newValue,
          opts = columnTypeOptions,
          appBlanket = newAppBlanket,
          tableIdToRowUnit = tableIdToRowUnit,
        )
        if (cardView == null) {
          // Display a placeholder if no comparison value is specified.
          cardLayout = LayoutFilterComparisonPlaceholderBinding.inflate(LayoutInflater.from(applicationContext)).root.apply {
            setHint(R.string.comparison_value_select_placeholder)
          }
        } else {
          // Display the filter comparison value if it is specified.
          cardLayout = FrameLayout(applicationContext).apply {
            addView(
              cardView,
              FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
              ).apply {
                gravity = Gravity.CENTER_VERTICAL
              },
            )
          }
        }
        // Because cardLayout is a new view each time, the listener is attached again here.
        // Filter-token cards are clickable whatever the user's edit rights, since
        // onPermissionChanged skips this mode.
        cardLayout!!.setOnClickListener(onClickListener)
      } else {
        // Clearing first makes repeated updates replace the chip instead of stacking new views
        // under the old one.
        wrapper.removeAllViews()
        wrapper.addView(
          if (selectId.isNullOrEmpty()) {
            ProviderViewUtils.simpleTextDetailView(context, "")
          } else {
            // The !! holds because this branch is taken only when selectId is neither null nor
            // empty.
            getSelectOptionView(
              context = context,
              selectId = selectId!!,
              opts = columnTypeOptions,
              textSizePx = context.resources.getDimension(R.dimen.detail_view_text_size),
            )
          },
        )
      }
    }

    /**
     * If the table lookup returns null, nothing changes, so the wrapper keeps whatever listener it
     * had, which is none right after init.
     */
    override fun onPermissionChanged() {
      tableRepository.getTable(ApplicationId(applicationId), assertModelIdType(tableId))?.let { table ->
        if (!isViewFilterTokenEditor) {
          val canEdit = tableDataManager.canCurrentUserUpdateCellsInColumn(
            applicationId = ApplicationId(applicationId),
            table = table,
            columnId = ColumnId(columnId),
            isViewFilterTokenEditor = false,
          )
          configureClickListener(canEdit)
        }
      }
    }

    /**
     * Passing null removes the listener, so a user without edit rights cannot open the picker from
     * the wrapper.
     */
    private fun configureClickListener(canEdit: Boolean) {
      if (canEdit) {
        wrapper.setOnClickListener(onClickListener)
      } else {
        wrapper.setOnClickListener(null)
      }
    }
  }

  override fun getColumnConfigPreviewView(
    context: Context,
    parent: PercentFrameLayout,
    displayType: DisplayType?,
    opts: ColumnTypeOptions?,
  ): View {
    // The preview is the same fixed image for any display type or options.
    return ProviderViewUtils.getImageColumnConfigPreview(context, parent, R.drawable.column_select_preview)
  }

  override fun obtainColumnConfigRenderer(
    context: Activity,
    editSingleColumnCallbacks: EditSingleColumnCallbacks,
    column: Column,
    configOpts: ColumnConfigRendererOptions,
  ): ColumnConfigRenderer {
    // The config renderer is shared with other select-type columns, so the SELECT type is passed
    // in to set its behaviour.
    return SelectColumnConfigRenderer(context, column, configOpts, ColumnType.SELECT)
  }

  /**
   * opts is ignored; every call returns the shared companion map.
   */
  override fun getFilterOperatorConfigs(
    opts: ColumnTypeOptions?,
  ) = FILER_OPERATOR_CONFIGS

  /**
   * Unlike getFilterOperatorConfigs, this builds a fresh four-entry map on each call, with
   * MULTI_COLLABORATOR as the value type for all of its entries.
   */
  override fun getPresetFilterOperatorConfigs(
    opts: ColumnTypeOptions?,
  ): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
    return linkedMapOf(
      FilterOperator.IS_ANY_OF to FilterOperatorConfig(
        comparisonValueType = FilterComparisonValueType.MULTI_COLLABORATOR,
        labelRes = R.string.filter_operator_is,
      ),
      FilterOperator.IS_NONE_OF to FilterOperatorConfig(
        comparisonValueType = FilterComparisonValueType.MULTI_COLLABORATOR,
        labelRes = R.string.filter_operator_is_not,
      ),
      FilterOperator.IS_EMPTY to FilterOperatorConfig(
        comparisonValueType = FilterComparisonValueType.MULTI_COLLABORATOR,
        labelRes = R.string.filter_operator_is_empty,
      ),
      FilterOperator.IS_NOT_EMPTY to FilterOperatorConfig(
        comparisonValueType = FilterComparisonValueType.MULTI_COLLABORATOR,
        labelRes = R.string.filter_operator_is_not_empty,
      ),
    )
  }

  /**
   * Operators rejected by isFilterOperatorSupported give false before the cell is read. Blank ids
   * count as empty, so a cell holding "  " matches IS_EMPTY. For EQUALS, a null filter value and
   * an empty cell both reduce to null and so match. For IS_ANY_OF with ["selA","selB"], a cell
   * holding "selB" gives true.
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
    val selectValue = SelectColumnDataProvider.getSelectIdFromCellValue(value)

    return when (filter.operator) {
      FilterOperator.IS_EMPTY -> {
        selectValue.isNullOrBlank()
      }
      FilterOperator.IS_NOT_EMPTY -> {
        !selectValue.isNullOrBlank()
      }
      FilterOperator.EQUALS -> {
        SelectColumnDataProvider.getSelectIdFromCellValue(filter.value) == selectValue
      }
      FilterOperator.NOT_EQUALS -> {
        SelectColumnDataProvider.getSelectIdFromCellValue(filter.value) != selectValue
      }
      FilterOperator.IS_ANY_OF -> {
        // If the filter value is missing or not a JSON array, the chain yields null, null == true
        // is false, and no row matches.
        filter.value?.jsonArrayOrNull()?.map {
          SelectColumnDataProvider.getSelectIdFromCellValue(it)
        }?.contains(selectValue) == true
      }
      FilterOperator.IS_NONE_OF -> {
        // The same null chain makes null == false also false, so IS_NONE_OF with a missing or
        // non-array value excludes every row rather than keeping all of them.
        filter.value?.jsonArrayOrNull()?.map {
          SelectColumnDataProvider.getSelectIdFromCellValue(it)
        }?.contains(selectValue) == false
      }
      else -> {
        // Reached for any operator that passes the support check but has no branch here; it is
        // reported as non-fatal and the row is treated as not matching.
        exceptionLogger.reportNonFatalException(
          IllegalStateException("Unsupported filter operator: ${filter.operator}"),
        )
        false
      }
    }
  }

  /**
   * The same two-member set is returned whatever options are passed.
   */
  override fun getSupportedSummaryFunctionInputTypes(opts: ColumnTypeOptions?): Set<SummaryFunctionInputType> {
    return DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES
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
    // Writes through CellValueRepository with the pages context. The metadata value is passed as
    // is, including null.
    return OnCellValueSetCallback.create { metadata ->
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

  override fun obtainOnCellValueSetCallback(
    applicationId: String,
    tableId: String,
    rowId: String,
    columnId: String,
    opts: ColumnTypeOptions?,
    displayType: DisplayType?,
  ): OnCellValueSetCallback {
    // Wrapped with logging for this row, column and display type. The handler first sends the
    // value through ModelSyncApi, then replaces the locally held cell so the table shows it at
    // once, flagged as coming from this client.
    return createLoggingCallbackWrapper(
      callback = object : CanEditColumnConfigOnCellValueSetCallback(tableId, columnId, rowId) {
        override fun onCellValueSet(metadata: OnCellValueSetCallback.Metadata) {
          ModelSyncApi.setPrimitiveCellValue(
            applicationId = applicationId,
            tableId = tableId,
            rowId = rowId,
            colId = columnId,
            cellValue = metadata?.value,
          )
          // A null value is stored as JsonNull, which clears the cell locally.
          tableDataManager.replaceCellValue(
            applicationId = ApplicationId(applicationId),
            tableId = tableId,
            rowId = RowId(rowId),
            columnId = ColumnId(columnId),
            value = metadata?.value ?: JsonNull,
            isFromOwnClient = true,
          )
        }
      },
      rowId = rowId,
      columnId = columnId,
      displayType = displayType,
    )
  }

  /**
   * The width does not depend on opts.
   */
  override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int = 75
}

/*
 * Supplies the shared behaviour for column types whose cells hold plain strings edited through a
 * SyncedEditText. String values are turned into JSON, cell edits get one of two write paths (the
 * sync API plus local table data, or the cell value repository), and card views show the value as
 * simple text. The detail view renderers wrap an editor: construction pushes the initial value in
 * and then applies the current user's write permission. The URL and email variants add a button
 * from a parent layout that acts on the editor's current text. Filter operators and summary input
 * types come from constant tables in the companion.
 */
package com.telsavik.airtable.type.provider.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.TextUtilsWrapper
import com.telsavik.airtable.android.core.lib.utils.TextUtilsWrapperImpl
import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.component.view.SyncedEditText
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.lib.ConstantHeightSquareImageView
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.FilterComparisonValueType
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.navigation.core.sendEmail
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.util.UriWrapper
import com.telsavik.airtable.util.UriWrapperImpl
import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.encodeToJsonElement
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId

abstract class EditTextColumnTypeProvider(
  type: ColumnType,
  applicationContext: Context,
  val stringUtils: StringUtils,
  protected val mobileSessionManager: MobileSessionManager,
  protected val cellValueRepository: CellValueRepository,
  json: Json,
) : BaseColumnTypeProvider(type, applicationContext, json) {

  override fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement? {
    // A null value or any non-String value yields null instead of a JSON element; a String becomes
    // a JSON string primitive.
    if (value !is String) return null
    return json.encodeToJsonElement(value)
  }

  override fun obtainOnCellValueSetCallback(
    applicationId: String,
    tableId: String,
    rowId: String,
    columnId: String,
    opts: ColumnTypeOptions?,
    displayType: DisplayType?,
  ): OnCellValueSetCallback {
    // The inner callback sends the value to ModelSyncApi first and then replaces it in
    // tableDataManager, so the local table shows the edit as coming from this client. A null
    // update reaches the sync call as null but is stored locally as JsonNull.
    return createLoggingCallbackWrapper(
      callback = OnCellValueSetCallback.create { update ->
        ModelSyncApi.setPrimitiveCellValue(
          applicationId = applicationId,
          tableId = tableId,
          rowId = rowId,
          colId = columnId,
          cellValue = update?.value,
        )

        tableDataManager.replaceCellValue(
          applicationId = ApplicationId(applicationId),
          tableId = tableId,
          rowId = RowId(rowId),
          columnId = ColumnId(columnId),
          value = update?.value ?: JsonNull,
          isFromOwnClient = true,
        )
      },
      rowId = rowId,
      columnId = columnId,
      displayType = displayType,
    )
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
    // Uses the same string conversion as the detail editor, so the card and the editor show the
    // same text for a given cell value.
    val displayValue = convertCellValueToString(cellValue, opts, appBlanket, tableIdToRowUnit)
    return ProviderViewUtils.simpleTextCardView(context, displayValue)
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
    // Unlike obtainOnCellValueSetCallback, this path writes only through the repository, forwards
    // pagesContext, and is not wrapped by createLoggingCallbackWrapper.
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

  /**
   * Binds one SyncedEditText to a cell. The init block runs before any subclass properties are
   * set, so an override of onDataChanged or onPermissionChanged must not depend on subclass state.
   */
  open inner class EditTextDetailViewRenderer(syncedEditText: SyncedEditText,
                                              applicationId: String,
                                              tableId: String,
                                              columnId: String,
                                              isViewFilterTokenEditor: Boolean,
                                              opts: ColumnTypeOptions?,
                                              appBlanket: AppBlanket?,
                                              tableIdToRowUnit: Map<String, RowUnit>,
                                              initialData: JsonElement?) : DetailViewRenderer(
    applicationId,
    tableId,
    columnId,
    isViewFilterTokenEditor,
    opts) {
    /**
     * The renderer reads and writes the editor only through this property, both for text from the
     * server and for permission changes.
     */
    protected var syncedEditText: SyncedEditText = syncedEditText

    init {
      onDataChanged(
        newData = initialData,
        newAppBlanket = appBlanket,
        tableIdToRowUnit = tableIdToRowUnit,
        ownerKlaxon = json,
      )

      onPermissionChanged()
    }

    override fun getView(): View = syncedEditText

    override fun onPermissionChanged() {
      // If the table cannot be found, the editor keeps whatever write permission it already had.
      val table = tableRepository.getTable(
        applicationId = ApplicationId(applicationId),
        tableId = assertModelIdType<TableId>(tableId)
      )

      if (table != null) {
        val writeOnViewConfig = tableDataManager.canCurrentUserUpdateCellsInColumn(
          applicationId = ApplicationId(applicationId),
          table = table,
          columnId = ColumnId(columnId),
          isViewFilterTokenEditor = isViewFilterTokenEditor,

        )

        // Whether the editor accepts input follows the permission check for this column;
        // isViewFilterTokenEditor is passed along because filter token editors are checked under
        // their own rules.
        syncedEditText.onPermissionsChanged(writeOnViewConfig)
      }
    }

    override fun onDataChanged(
      newData: JsonElement?,
      newAppBlanket: AppBlanket?,
      tableIdToRowUnit: Map<String, RowUnit>,
      ownerKlaxon: Json,
    ) {
      // Conversion uses the options captured at construction rather than any new options, and
      // ownerKlaxon is not read here.
      val text = convertCellValueToString(
        cellValue = newData,
        opts = columnTypeOptions,
        appBlanket = newAppBlanket,
        tableIdToRowUnit = tableIdToRowUnit
      )
      // Goes through the server-side text path rather than setting the text directly, so the
      // incoming value reaches the editor as a server update.
      syncedEditText.onTextChangedFromServer(text)
    }
  }

  protected fun getDetailView(context: Context,
                              columnType: ColumnType?,
                              onCellValueSetCallback: OnCellValueSetCallback?,
                              validator: SyncedEditText.TextValidator?,
                              initialCellValue: CharSequence?,
                              writeOnViewConfig: Boolean,
                              isViewFilterTokenEditor: Boolean,
  ): SyncedEditText {
    // The provider resolved from columnType travels in Metadata together with the validator,
    // callback and initial permission, so the editor can use them on its own after it is created.
    val columnTypeProvider = columnTypeProviderFactory.provideColumnType(columnType)

    val syncedEditText = SyncedEditText(
      context,
      initialCellValue,
      SyncedEditText.Metadata(validator, columnTypeProvider, onCellValueSetCallback, writeOnViewConfig)
    )

    val detailTextSize = context.resources.getDimension(R.dimen.detail_view_text_size)
    // Filter token editors use the smaller view-config text dimension. Every other editor uses the
    // detail view size.
    val textSize = if (isViewFilterTokenEditor) {
      context.resources.getDimension(R.dimen.view_config_options_text)
    } else {
      detailTextSize
    }

    // getDimension already returns pixels, so the size is set in PX; setting it in SP would scale
    // the value a second time.
    syncedEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    syncedEditText.layoutParams = ProviderViewUtils.getDefaultDetailLayoutParams()

    return syncedEditText
  }

  /**
   * The editor sits inside parentView next to an open-in-browser button, and getView returns the
   * parent so the button is shown too. The wrappers are parameters so tests can replace Uri
   * parsing and empty checks.
   */
  inner class UrlDetailViewRenderer(private val context: Context?,
                                    private val parentView: RelativeLayout,
                                    syncedEditText: SyncedEditText,
                                    applicationId: String,
                                    tableId: String,
                                    columnId: String,
                                    isViewFilterTokenEditor: Boolean,
                                    opts: ColumnTypeOptions?,
                                    appBlanket: AppBlanket?,
                                    tableIdToRowUnit: Map<String, RowUnit>,
                                    initialData: JsonElement?,
                                    private val uriWrapper: UriWrapper = UriWrapperImpl(),
                                    private val textUtilsWrapper: TextUtilsWrapper = TextUtilsWrapperImpl(),
  ) :
    EditTextDetailViewRenderer(
      syncedEditText = syncedEditText,
      applicationId = applicationId,
      tableId = tableId,
      columnId = columnId,
      isViewFilterTokenEditor = isViewFilterTokenEditor,
      opts = opts,
      appBlanket = appBlanket,
      tableIdToRowUnit = tableIdToRowUnit,
      initialData = initialData
    ) {
    /**
     * parentView must contain a view with this id; it is looked up once, while the renderer is
     * constructed.
     */
    private val openInBrowserButton: ConstantHeightSquareImageView =
        parentView.findViewById(R.id.action_open_in_browser)

    /**
     * Runs after the base init, so the initial data and permission are applied a second time once
     * the button listener is in place.
     */
    init {
        openInBrowserButton.setOnClickListener { goToUrl() }
        onDataChanged(
          newData = initialData,
          newAppBlanket = appBlanket,
          tableIdToRowUnit = tableIdToRowUnit,
          ownerKlaxon = json,
        )
        onPermissionChanged()
    }

    override fun getView(): View = parentView

    fun goToUrl() {
        // Uses the editor's current text, so an unsaved edit is opened as typed. When context is
        // null, nothing is started.
        val intent = Intent(Intent.ACTION_VIEW, getLinkUri(syncedEditText.text))
        context?.startActivity(intent)
    }

    // Text without a scheme is opened as an http URL.
    private fun getLinkUri(text: CharSequence?): Uri {
      val urlString = text.toString()
      val uri = uriWrapper.parse(urlString)
      return if (textUtilsWrapper.isEmpty(uri.scheme)) {
        uriWrapper.parse("http://$urlString")
      } else {
        uri
      }
    }
  }

  /**
   * Has the same layout contract as the URL renderer, but its button starts an email to the text
   * in the editor.
   */
  inner class EmailDetailViewRenderer(private val context: Context?,
                                      private val parentView: RelativeLayout,
                                      syncedEditText: SyncedEditText,
                                      applicationId: String,
                                      tableId: String,
                                      columnId: String,
                                      isViewFilterTokenEditor: Boolean,
                                      opts: ColumnTypeOptions?,
                                      appBlanket: AppBlanket?,
                                      tableIdToRowUnit: Map<String, RowUnit>,
                                      initialData: JsonElement?,
  ) :
    EditTextDetailViewRenderer(
      syncedEditText,
      applicationId,
      tableId,
      columnId,
      isViewFilterTokenEditor,
      opts,
      appBlanket,
      tableIdToRowUnit,
      initialData
    ) {
    /**
     * parentView must contain a view with this id; it is looked up once, during construction.
     */
    private val sendEmailButton: ConstantHeightSquareImageView =
        parentView.findViewById(R.id.action_send_email)

    init {
        // The listener is set before the repeated data and permission refresh, matching the order
        // in the URL renderer.
        sendEmailButton.setOnClickListener { sendEmail() }
        onDataChanged(
          newData = initialData,
          newAppBlanket = appBlanket,
          tableIdToRowUnit = tableIdToRowUnit,
          ownerKlaxon = json,
        )
        onPermissionChanged()
    }

    override fun getView(): View = parentView

    fun sendEmail() {
      // The current editor text is passed on as the address. A null context skips the call.
      context?.sendEmail(syncedEditText.text.toString())
    }
  }

  override fun getFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
    // Returns the same map instance for every provider and every opts value, so callers must not
    // modify it.
    return FILER_OPERATOR_CONFIGS
  }

  override fun getSupportedSummaryFunctionInputTypes(opts: ColumnTypeOptions?): Set<SummaryFunctionInputType> {
    return DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES
  }

  companion object {
    /**
     * Text columns accept the DEFAULT and PRIMITIVE summary input types; the same set is shared by
     * all instances.
     */
    private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES: HashSet<SummaryFunctionInputType> = hashSetOf(
      SummaryFunctionInputType.DEFAULT,
      SummaryFunctionInputType.PRIMITIVE,
    )

    /**
     * linkedMapOf keeps insertion order, so operators are listed in this order. The four
     * comparison operators take a TEXT value, and the two emptiness checks use the EMPTY
     * comparison value type.
     */
    private val FILER_OPERATOR_CONFIGS: LinkedHashMap<FilterOperator, FilterOperatorConfig> = linkedMapOf(
      FilterOperator.CONTAINS to FilterOperatorConfig(
        R.string.filter_operator_contains,
        FilterComparisonValueType.TEXT,
      ),
      FilterOperator.DOES_NOT_CONTAIN to FilterOperatorConfig(
        R.string.filter_operator_does_not_contain,
        FilterComparisonValueType.TEXT,
      ),
      FilterOperator.EQUALS to FilterOperatorConfig(
        R.string.filter_operator_is,
        FilterComparisonValueType.TEXT,
      ),
      FilterOperator.NOT_EQUALS to FilterOperatorConfig(
        R.string.filter_operator_is_not,
        FilterComparisonValueType.TEXT,
      ),
      FilterOperator.IS_EMPTY to FilterOperatorConfig(
        R.string.filter_operator_is_empty,
        FilterComparisonValueType.EMPTY,
      ),
      FilterOperator.IS_NOT_EMPTY to FilterOperatorConfig(
        R.string.filter_operator_is_not_empty,
        FilterComparisonValueType.EMPTY,
      ),
    )
  }

}

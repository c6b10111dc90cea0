/*
 * Defines the multi-select column type: how its cell values become JSON, appear on record cards
 * and detail views, are edited, and are matched by filters. A cell value is read as a list of
 * select ids with asStringListOrEmpty throughout, so card views, detail renderers and filters all
 * work on the same id list. The inner detail renderer shows either a reorderable flow-layout list
 * or, as a filter token editor, a card view or placeholder. Tapping either one stores the
 * renderer's OnCellValueSetCallback on the session manager before it opens
 * SelectFlowLayoutFragment. Edits then come back through the callbacks from
 * obtainNativeOnCellValueSetCallback (repository add/remove) or obtainOnCellValueSetCallback
 * (ModelSyncApi plus a local replaceCellValue).
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.percentlayout.widget.PercentFrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.component.adapter.SelectDetailFlowLayoutItemsAdapter
import com.telsavik.airtable.component.fragment.SelectFlowLayoutFragment
import com.telsavik.airtable.component.view.FlowLayoutRecyclerView
import com.telsavik.airtable.component.view.SelectOptionView
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.lib.kotlinxjson.asStringListOrEmpty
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
import com.telsavik.airtable.repositories.cellvalue.addItemToArrayTypeCellAsync
import com.telsavik.airtable.repositories.cellvalue.removeItemFromArrayTypeCellAsync
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.type.provider.base.CanEditColumnConfigOnCellValueSetCallback
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.type.provider.renderer.compose.detail.select.MultiSelectComposeDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.select.selectFieldCallbacks
import com.telsavik.airtable.type.provider.renderer.config.SelectColumnConfigRenderer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.MultiSelectInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.evaluateSetFilter
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.usecases.CheckPremiumFeatureUseCase
import com.telsavik.airtable.usecases.CreateChoiceAndUpdateCellInRowUseCase
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.util.RecyclerItemClickListener
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.encodeToJsonElement
import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * Provider for ColumnType.MULTI_SELECT. Dagger may reuse one instance across injections, so it
 * keeps no per-cell state; per-cell state lives in the renderers and callbacks it builds.
 */
@Reusable
class MultiSelectColumnTypeProvider @Inject constructor(
    @ApplicationContext applicationContext: Context,
    private val createChoiceAndUpdateCellInRow: CreateChoiceAndUpdateCellInRowUseCase,
    private val checkPremiumFeature: CheckPremiumFeatureUseCase,
    private val cellValueRepository: CellValueRepository,
    json: Json,
) : BaseColumnTypeProvider(
    columnType = ColumnType.MULTI_SELECT,
    applicationContext = applicationContext,
    json = json,
) {

    /**
     * HAS_ANY_OF is also the first key in both FILER_OPERATOR_CONFIGS and the preset map, so the
     * default matches the first operator listed.
     */
    override val defaultFilterOperator = FilterOperator.HAS_ANY_OF

    override fun createCellEditorRenderer() = MultiSelectInterfaceCellEditorRenderer

    override fun getComposableDetailViewRenderer(
        detailRendererConfig: DetailRendererConfiguration
    ): ComposableDetailViewRenderer {
        // Select ids are read from the cell JSON through the lambda, and the async metadata is
        // looked up by the same application, row and column ids the renderer is configured with.
        return MultiSelectComposeDetailViewRenderer(
            jsonElementToSelectIds = { it.asStringListOrEmpty() },
            detailRendererConfig = detailRendererConfig,
            selectFieldCallbacks = selectFieldCallbacks(
                createChoiceAndUpdateCellInRow = createChoiceAndUpdateCellInRow,
                checkPremiumFeature = checkPremiumFeature,
                detailRendererConfig = detailRendererConfig,
            ),
            asyncCellMetaData = getCellAsyncMetaData(
                detailRendererConfig.applicationId,
                detailRendererConfig.rowId,
                detailRendererConfig.columnId,
            ),
        )
    }

    override fun convertJavaRepresentationToJsonElement(
        value: Any?,
    ): JsonElement? {
        // Only Kotlin lists are converted; anything else falls through to the null at the end.
        if (value is List<*>) {
            when {
                // Only the first element is checked, and non-String elements are then dropped. For
                // example, listOf("a", "b") gives ["a","b"], emptyList() gives [], listOf("a", 5)
                // gives ["a"], and listOf(5, "a") goes to the else branch and returns null.
                value.isEmpty() || value.first() is String -> {
                    return json.encodeToJsonElement(value.filterIsInstance<String>())
                }
                else -> {
                    // This is intentional, continue to the end of this function
                }
            }
        }
        // Null is returned for non-list values and for lists whose first element is not a String.
        return null
    }

    /**
     * Declared inner so it can reach the provider's getCardView, tableRepository and
     * tableDataManager. It runs in one of two modes chosen by isViewFilterTokenEditor, and getView
     * returns a different view for each.
     */
    inner class MultiSelectDetailViewRenderer constructor(
        private val context: AppCompatActivity,
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        isViewFilterTokenEditor: Boolean,
        options: ColumnTypeOptions?,
        blanket: AppBlanket?,
        tableIdToRowUnit: Map<String, @JvmSuppressWildcards RowUnit>,
        element: JsonElement?,
        json: Json,
        private val onCellValueSetCallback: OnCellValueSetCallback,
    ) : DetailViewRenderer(
        applicationId = applicationId,
        tableId = tableId,
        columnId = columnId,
        isViewFilterTokenEditor = isViewFilterTokenEditor,
        columnTypeOptions = options,
    ) {

        /**
         * Holds the ids from the latest onDataChanged. The click listener reads it so the picker
         * opens with the current selection.
         */
        private var selectIds: List<String> = listOf()
        /**
         * Set only in filter token editor mode, and either the card view from getCardView or the
         * inflated placeholder.
         */
        private var cardLayout: View? = null

        /**
         * The callback has to be stored on the session manager before the fragment starts. The
         * picker gets no callback argument, so this is how its result reaches this renderer's
         * callback.
         */
        private val onClickListener = View.OnClickListener {
            val entryPoint = context.getActiveSessionEntryPoint()
            val sessionManager = entryPoint.sessionManager()

            sessionManager.onCellValueSetCallback = onCellValueSetCallback

            // Options are passed as a JSON string built with a nullable serializer, so null
            // columnTypeOptions encode as JSON null rather than failing.
            SelectFlowLayoutFragment.start(
                /* fragmentActivity = */ context,
                /* selectType = */ 3,
                /* optionIds = */ selectIds.toTypedArray(),
                /* columnOptions = */ context.getAppEntryPoint().json().encodeToString(
                    ColumnTypeOptions.serializer().nullable,
                    columnTypeOptions
                ),
                /* recordDetails = */ RecordDetails(
                    tableId = tableId,
                    rowId = rowId,
                    columnId = columnId,
                ),
                /* isFasterCellEdit = */ false,
                /* isViewFilterTokenEditor = */ isViewFilterTokenEditor,
            )
        }

        private var selectOptionsRecyclerView: FlowLayoutRecyclerView? = null
        private var adapter: SelectDetailFlowLayoutItemsAdapter? = null
        private var touchHelperCallback: ReorderOnlyItemTouchHelperCallback? = null
        /**
         * A tap on any item of the list is forwarded to the same handler as a card click, with a
         * null view.
         */
        private val itemClickListener = RecyclerItemClickListener(context) {
            onClickListener.onClick(null)
        }

        /**
         * The list, adapter and touch helper must exist before onDataChanged runs, because
         * onDataChanged pushes ids into the adapter. In filter token mode none are built, so
         * adapter?.updateDisplayedIds does nothing and getView returns the card layout instead.
         */
        init {
            if (!isViewFilterTokenEditor) {
                selectOptionsRecyclerView = FlowLayoutRecyclerView(context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    minimumHeight =
                        context.resources.getDimensionPixelSize(R.dimen.multi_select_detail_view_no_item_min_height)
                }
                adapter = SelectDetailFlowLayoutItemsAdapter(
                    context,
                    selectOptionsRecyclerView,
                    columnTypeOptions,
                    onCellValueSetCallback
                )
                selectOptionsRecyclerView?.adapter = adapter
                // The adapter is passed to the callback, which lets drags reorder its items.
                touchHelperCallback = ReorderOnlyItemTouchHelperCallback(adapter!!)
                ItemTouchHelper(touchHelperCallback!!).attachToRecyclerView(
                    selectOptionsRecyclerView
                )
                // Drag editing starts enabled, but onPermissionChanged runs at the end of init and
                // may turn it off when the user cannot update the column.
                touchHelperCallback!!.isEditable = true
            }
            // The initial element is applied through the same path as later updates, so both modes
            // share one code path for showing values.
            onDataChanged(element, blanket, tableIdToRowUnit, json)
            onPermissionChanged()
        }

        override fun getView(): View? {
            return when {
                isViewFilterTokenEditor -> cardLayout
                else -> selectOptionsRecyclerView
            }
        }

        override fun onDataChanged(
            newValue: JsonElement?,
            newAppBlanket: AppBlanket?,
            tableIdToRowUnit: Map<String, @JvmSuppressWildcards RowUnit>,
            json: Json,
        ) {
            // Updated before either branch so a later tap opens the picker with these ids.
            selectIds = newValue.asStringListOrEmpty()

            if (isViewFilterTokenEditor) {
                // getCardView returns null for an empty id list. For example, newValue [] shows
                // the placeholder with a hint, while ["x"] shows a row with one chip.
                if (
                    this@MultiSelectColumnTypeProvider.getCardView(
                        context,
                        tableId,
                        null,
                        columnId,
                        newValue,
                        columnTypeOptions,
                        newAppBlanket,
                        tableIdToRowUnit
                    ).also { cardLayout = it } == null
                ) {
                    cardLayout = View.inflate(
                        context,
                        R.layout.layout_filter_comparison_placeholder,
                        null
                    )
                    (cardLayout as? TextView)?.setHint(R.string.comparison_value_select_placeholder)
                }
                // Re-attached on every update because cardLayout may be a newly built view each
                // time.
                cardLayout?.setOnClickListener(onClickListener)
            } else {
                // In list mode the adapter receives the ids in stored order.
                adapter?.updateDisplayedIds(selectIds)
            }
        }

        /**
         * Re-checks edit rights against the table from tableRepository. The final false argument
         * to canCurrentUserUpdateCellsInColumn is passed as it stands.
         */
        override fun onPermissionChanged() {
            val table = this@MultiSelectColumnTypeProvider
                .tableRepository.getTable(ApplicationId(applicationId), tableId.assertModelIdType<TableId>())
            // Returning early leaves listeners and isEditable as they were. A missing table
            // therefore keeps the editable state set in init.
            if (isViewFilterTokenEditor || table == null) {
                // We don't want to enable editing for filter token editors
                return
            }
            if (tableDataManager.canCurrentUserUpdateCellsInColumn(
                    ApplicationId(applicationId), table, ColumnId(columnId), false
                )
            ) {
                // The click listener and drag editing are switched together, so a user who cannot
                // update cells can neither open the picker nor reorder chips. A listener added
                // before is removed first, so a tap is delivered once.
                selectOptionsRecyclerView?.removeOnItemTouchListener(itemClickListener)
                selectOptionsRecyclerView?.addOnItemTouchListener(itemClickListener)
                if (touchHelperCallback != null) {
                    touchHelperCallback!!.isEditable = true
                }
            } else {
                // Removing the listener is harmless if it was never added. With drag editing also
                // turned off, the chips are display-only.
                selectOptionsRecyclerView?.removeOnItemTouchListener(itemClickListener)
                if (touchHelperCallback != null) {
                    touchHelperCallback!!.isEditable = false
                }
            }
        }
    }

    /**
     * The displayType argument is not used; rendering depends only on isViewFilterTokenEditor, the
     * options and the initial value.
     */
    public override fun obtainDetailViewRenderer(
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
        return MultiSelectDetailViewRenderer(
            context,
            applicationId,
            tableId,
            rowId,
            columnId,
            isViewFilterTokenEditor,
            opts,
            appBlanket,
            tableIdToRowUnit,
            initialValue,
            json,
            callback,
        )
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
        // Each action changes one item of the array cell through cellValueRepository, using the
        // given pagesContext.
        return object : CanEditColumnConfigOnCellValueSetCallback(tableId, columnId, rowId) {
            override fun onCellValueSet(metadata: OnCellValueSetCallback.Metadata) {
                // A null action type throws IllegalStateException with the given message, so
                // callers must always set one.
                when (metadata?.actionType ?: error("Require action type")) {
                    OnCellValueSetCallback.CellValueActionType.ADD -> {
                        // ADD needs selectId and throws if it is missing. The id is appended
                        // through addItemToArrayTypeCellAsync.
                        cellValueRepository.addItemToArrayTypeCellAsync(
                            applicationId = applicationId,
                            tableId = tableId,
                            rowId = rowId,
                            columnId = columnId,
                            pagesContext = pagesContext,
                            value = metadata?.selectId
                                ?: error("Select id should be set for ADD operation"),
                        )
                    }

                    // Reaching these actions through this callback throws, so the compose path
                    // must not send REORDER or RENAME.
                    OnCellValueSetCallback.CellValueActionType.REORDER,
                    OnCellValueSetCallback.CellValueActionType.RENAME,
                    -> error("We don't support reordering or renaming in compose yet.")

                    OnCellValueSetCallback.CellValueActionType.REMOVE -> {
                        // REMOVE needs selectId in the same way and passes it to
                        // removeItemFromArrayTypeCellAsync.
                        cellValueRepository.removeItemFromArrayTypeCellAsync(
                            applicationId = applicationId,
                            tableId = tableId,
                            rowId = rowId,
                            columnId = columnId,
                            pagesContext = pagesContext,
                            value = metadata?.selectId
                                ?: error("Select id should be set for REMOVE operation"),
                        )
                    }
                }
            }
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

        // Used by the non-compose path. Each action first updates the server-side model through
        // ModelSyncApi and then replaces the local cell value.
        val callback: OnCellValueSetCallback =
            object : CanEditColumnConfigOnCellValueSetCallback(tableId, columnId, rowId) {

                override fun onCellValueSet(metadata: OnCellValueSetCallback.Metadata) {
                    // REORDER sends selectId and targetIndex to moveMultiSelectChoice. Every other
                    // action type, including a null metadata, goes to the else branch.
                    if (metadata?.actionType == OnCellValueSetCallback.CellValueActionType.REORDER) {
                        ModelSyncApi.moveMultiSelectChoice(
                            applicationId,
                            tableId,
                            rowId,
                            columnId,
                            metadata.selectId,
                            metadata.targetIndex
                        )
                        // The new value comes from the metadata, with JsonNull when absent. The
                        // first flag is true here and false in the edit branch, and that is the
                        // only difference between the two replaceCellValue calls.
                        tableDataManager.replaceCellValue(
                            ApplicationId(applicationId),
                            tableId,
                            RowId(rowId),
                            ColumnId(columnId),
                            metadata.value ?: JsonNull,
                            true, false
                        )
                    } else {
                        // isSelectIdSelected defaults to false, so metadata without it is sent as
                        // a deselect of selectId.
                        ModelSyncApi.editMultiSelectChoice(
                            applicationId,
                            tableId, rowId, columnId,
                            metadata?.selectId,
                            metadata?.isSelectIdSelected ?: false
                        )
                        tableDataManager.replaceCellValue(
                            ApplicationId(applicationId),
                            tableId, RowId(rowId), ColumnId(columnId),
                            metadata?.value ?: JsonNull, false, false
                        )
                    }
                }
            }
        // The callback is returned wrapped for logging, with the row, column and displayType.
        return createLoggingCallbackWrapper(callback, rowId, columnId, displayType)
    }

    /**
     * Returns null for an empty value so callers, such as the filter token editor above, can show
     * a placeholder instead.
     */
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
        // Non-list or null cell values also read as empty here, so they return null as well.
        val multiSelectOutputData = cellValue.asStringListOrEmpty()
        if (multiSelectOutputData.isEmpty()) {
            return null
        }
        val cardLayout = LinearLayout(context)
        cardLayout.layoutParams = ProviderViewUtils.getDefaultCardLayoutParams()
        cardLayout.orientation = LinearLayout.HORIZONTAL
        cardLayout.gravity = Gravity.CENTER_VERTICAL
        // Chips that do not fit the card width are clipped rather than drawn outside the layout.
        cardLayout.clipChildren = true
        cardLayout.dividerDrawable =
            ContextCompat.getDrawable(context, R.drawable.record_card_select_items_vertical_divider)
        // Dividers go only between chips, so one chip has none and n chips have n - 1.
        cardLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // One SelectOptionView is added per id in stored order, so a duplicate id shows up twice.
        multiSelectOutputData.forEach { selectId ->
            cardLayout.addView(
                SelectOptionView(context, 1).apply {
                    ProviderShared.updateSelectOptionView(
                        context,
                        this,
                        selectId,
                        opts,
                        context.resources.getDimension(R.dimen.card_view_data_text_size)
                    )
                }
            )
        }
        return cardLayout
    }

    /**
     * The same fixed width is returned for every options value.
     */
    override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int {
        return 75
    }

    override fun getColumnConfigPreviewView(
        context: Context,
        parent: PercentFrameLayout,
        displayType: DisplayType?,
        opts: ColumnTypeOptions?
    ): View? {
        // The preview is a static image and does not depend on displayType or options.
        return ProviderViewUtils.getImageColumnConfigPreview(
            context = context,
            parent = parent,
            imgResourceId = R.drawable.column_multi_select_preview
        )
    }

    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        configOpts: ColumnConfigRendererOptions
    ): ColumnConfigRenderer {
        // The config renderer is shared with other select types and is told to act as MULTI_SELECT
        // here.
        return SelectColumnConfigRenderer(
            context = context,
            column = column,
            configOpts = configOpts,
            columnType = ColumnType.MULTI_SELECT,
        )
    }

    /**
     * The same companion map instance is returned on every call, whatever the options.
     */
    override fun getFilterOperatorConfigs(
        opts: ColumnTypeOptions?
    ): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        return FILER_OPERATOR_CONFIGS
    }

    override fun getPresetFilterOperatorConfigs(
        opts: ColumnTypeOptions?
    ): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        // Built fresh on each call. HAS_ANY_OF and DOES_NOT_CONTAIN are labelled "is" and "is not"
        // here, unlike the full operator list, and every entry uses MULTI_COLLABORATOR as its
        // comparison value type.
        return linkedMapOf(
            FilterOperator.HAS_ANY_OF to FilterOperatorConfig(
                R.string.filter_operator_is,
                FilterComparisonValueType.MULTI_COLLABORATOR
            ),
            FilterOperator.DOES_NOT_CONTAIN to FilterOperatorConfig(
                R.string.filter_operator_is_not,
                FilterComparisonValueType.MULTI_COLLABORATOR
            ),
            FilterOperator.IS_EMPTY to FilterOperatorConfig(
                R.string.filter_operator_is_empty,
                FilterComparisonValueType.MULTI_COLLABORATOR
            ),
            FilterOperator.IS_NOT_EMPTY to FilterOperatorConfig(
                R.string.filter_operator_is_not_empty,
                FilterComparisonValueType.MULTI_COLLABORATOR
            ),
        )
    }

    /**
     * The same two input types are returned for any options.
     */
    override fun getSupportedSummaryFunctionInputTypes(
        opts: ColumnTypeOptions?
    ) = DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES

    override fun evaluateFilter(
        filter: ColumnComparisonFilter,
        value: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        filterContext: FilterContext,
    ): Boolean {
        // An unsupported operator yields false before either value is read.
        if (!isFilterOperatorSupported(filter.operator, typeOptions)) {
            return false
        }
        // Converting to sets drops order and duplicates, so a cell ["a","a","b"] is compared as
        // {a, b}, and an empty or null cell becomes an empty set.
        val cellSelectIds = value.asStringListOrEmpty().toSet()
        val filterSelectIds = filter.value.asStringListOrEmpty().toSet()

        // Note the argument order: the filter ids come before the cell ids. How each operator
        // compares them is decided by evaluateSetFilter.
        return evaluateSetFilter(filter.operator, filterSelectIds, cellSelectIds, exceptionLogger)
    }

    companion object {
        /**
         * Shared by getSupportedSummaryFunctionInputTypes for every column of this type.
         */
        private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES = setOf(
            SummaryFunctionInputType.DEFAULT,
            SummaryFunctionInputType.PRIMITIVE,
        )

        /**
         * A LinkedHashMap keeps insertion order, so operators are listed in this order. IS_EMPTY
         * and IS_NOT_EMPTY use the EMPTY comparison value type, and the other four use
         * MULTI_SELECT.
         */
        private val FILER_OPERATOR_CONFIGS = linkedMapOf(
            FilterOperator.HAS_ANY_OF to FilterOperatorConfig(
                R.string.filter_operator_has_any_of,
                FilterComparisonValueType.MULTI_SELECT,
            ),
            FilterOperator.HAS_ALL_OF to FilterOperatorConfig(
                R.string.filter_operator_has_all_of,
                FilterComparisonValueType.MULTI_SELECT,
            ),
            FilterOperator.EQUALS to FilterOperatorConfig(
                R.string.filter_operator_is_exactly,
                FilterComparisonValueType.MULTI_SELECT,
            ),
            FilterOperator.DOES_NOT_CONTAIN to FilterOperatorConfig(
                R.string.filter_operator_has_none_of,
                FilterComparisonValueType.MULTI_SELECT,
            ),
            FilterOperator.IS_EMPTY to FilterOperatorConfig(
                R.string.filter_operator_is_empty,
                FilterComparisonValueType.EMPTY
            ),
            FilterOperator.IS_NOT_EMPTY to FilterOperatorConfig(
                R.string.filter_operator_is_not_empty,
                FilterComparisonValueType.EMPTY
            ),
        )
    }
}

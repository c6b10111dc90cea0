/*
 * Supplies everything the multi-collaborator column type needs: JSON conversion of values, card
 * views, detail editors, edit callbacks and filter evaluation. A cell value is read as a list of
 * user ID strings through MultiCollaboratorColumnDataProvider, and each ID is drawn with
 * ProviderViewUtils against the current appBlanket. Edits go through OnCellValueSetCallback in one
 * of two ways. The native callback sends add and remove to CellValueRepository. The other callback
 * calls ModelSyncApi and then replaces the local cell in tableDataManager. The inner detail
 * renderer shows either a clickable card (filter token editor) or a reorderable recycler view, and
 * its init runs onDataChanged before onPermissionChanged.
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
import androidx.percentlayout.widget.PercentFrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.adapter.CollaboratorDetailFlowLayoutItemsAdapter
import com.telsavik.airtable.component.fragment.CollaboratorFlowLayoutFragment
import com.telsavik.airtable.component.view.FlowLayoutRecyclerView
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.lib.EnterpriseRepository
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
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
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiCollaboratorColumnDataProvider
import com.telsavik.airtable.repositories.cellvalue.addItemToArrayTypeCellAsync
import com.telsavik.airtable.repositories.cellvalue.removeItemFromArrayTypeCellAsync
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator.CollaboratorComposeDetailViewRendererCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator.MultiCollaboratorComposeDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.config.CollaboratorColumnConfigRenderer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.MultiCollaboratorInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.type.provider.utils.evaluateSetFilter
import com.telsavik.airtable.type.provider.base.CanEditColumnConfigOnCellValueSetCallback
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.usecases.GetCollaboratorInfoUseCase
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.usersession.OnCellValueSetCallback.CellValueActionType
import com.telsavik.airtable.util.RecyclerItemClickListener
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiGroupMembershipFilterOperatorOptions
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

@Reusable
class MultiCollaboratorColumnTypeProvider @Inject constructor(
    @ApplicationContext applicationContext: Context,
    private val enterpriseRepository: EnterpriseRepository,
    private val mobileSessionManager: MobileSessionManager,
    private val getCollaboratorInfo: GetCollaboratorInfoUseCase,
    private val cellValueRepository: CellValueRepository,
    json: Json,
) : BaseColumnTypeProvider(
    columnType = ColumnType.MULTI_COLLABORATOR,
    applicationContext = applicationContext,
    json = json,
) {
    /**
     * HAS_ANY_OF is also the first key of FILER_OPERATOR_CONFIGS, so the default is the first
     * operator offered.
     */
    override val defaultFilterOperator: FilterOperator = FilterOperator.HAS_ANY_OF

    override val filterOperatorOptions: ApiGroupMembershipFilterOperatorOptions =
        ApiGroupMembershipFilterOperatorOptions(true.asApiOptional())

    /**
     * The renderer is referenced without a constructor call, so every call returns the same
     * reference.
     */
    override fun createCellEditorRenderer(): InterfaceCellEditorRenderer {
        return MultiCollaboratorInterfaceCellEditorRenderer
    }

    /**
     * A new compose renderer is built per call. It pairs the injected GetCollaboratorInfoUseCase
     * with the config's appBlanket so user IDs can be resolved, and it sends edits back through
     * the config's callback.
     */
    override fun getComposableDetailViewRenderer(detailRendererConfig: DetailRendererConfiguration): ComposableDetailViewRenderer {
        return MultiCollaboratorComposeDetailViewRenderer(
            applicationId = detailRendererConfig.applicationId,
            columnId = detailRendererConfig.columnId,
            callbacks = CollaboratorComposeDetailViewRendererCallbacks(
                getCollaboratorInfo = getCollaboratorInfo,
                appBlanket = detailRendererConfig.appBlanket,
            ),
            cellValueSetCallback = detailRendererConfig.callback
        )
    }

    /**
     * Only the first element is type-checked. An empty list encodes as [], while a non-list or a
     * list starting with a non-String gives null.
     */
    override fun convertJavaRepresentationToJsonElement(
        value: Any?,
    ): JsonElement? {
        if (value !is List<*> || !(value.isEmpty() || value[0] is String)) {
            return null
        }

        // Later non-String elements are dropped rather than rejected. For example, listOf("usrA",
        // 5, "usrB") encodes as ["usrA","usrB"], but listOf(5, "usrA") returns null at the check
        // above.
        val typedJsonValue = value.filterIsInstance<String>()
        return json.encodeToJsonElement(typedJsonValue)
    }

    /**
     * Returns null when the cell holds no users, so the caller can show nothing. Otherwise it
     * returns one horizontal, vertically centred row holding a view per user, in cell order.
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
        // A null cell value is replaced by JsonNull so the data provider always receives an
        // element; the resulting empty list leads to the null return below.
        val collaboratorList = MultiCollaboratorColumnDataProvider.getUserIdListFromCellValue(cellValue = cellValue ?: JsonNull)
        if (collaboratorList.isEmpty()) {
            return null
        }
        val collaboratorListView = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            orientation = LinearLayout.HORIZONTAL
        }

        // getDimension returns pixels as a float. It is read once and shared by every item view.
        val textSize = context.resources.getDimension(R.dimen.collaborator_item_summary_text_size)
        for (userId in collaboratorList) {
            val collaboratorView =
                ProviderViewUtils.getCollaboratorItemView(
                    context = context,
                    userId = userId,
                    appBlanket = appBlanket,
                    enterpriseRepository = enterpriseRepository,
                    textSizePx = textSize,
                )
            // IDs for which ProviderViewUtils returns no view are skipped. The row can therefore
            // have fewer children than IDs, and if every lookup fails it is still returned, empty.
            if (collaboratorView != null) {
                collaboratorListView.addView(collaboratorView)
            }
        }
        return collaboratorListView
    }

    /**
     * Because the renderer is an inner class, it uses this provider's getCardView,
     * mobileSessionManager, tableDataManager and tableRepository instead of receiving them.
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
    ): DetailViewRenderer {
        return MultiCollaboratorDetailViewRenderer(
            context = context,
            applicationId = applicationId,
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
            isViewFilterTokenEditor = isViewFilterTokenEditor,
            options = opts,
            appBlanket = appBlanket,
            tableIdToRowUnit = tableIdToRowUnit,
            initialValue = initialValue,
            json = json,
            onCellValueSetCallback = callback,
        )
    }

    /**
     * This will return a callback that operates at a level above that of a cell
     * click. Right now, Compose uses this level to provide values for cells.
     */
    override fun obtainNativeOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?,
        pagesContext: ApiPagesContext?,
    ): OnCellValueSetCallback {
        // A null metadata or a missing action type throws IllegalStateException through error(),
        // so callers must always send metadata with an action type.
        return OnCellValueSetCallback.create { metadata ->
            when (metadata?.actionType ?: error("Require action type")) {
                CellValueActionType.ADD -> {
                    // Only metadata.userId is sent; the repository extension adds that one item to
                    // the array cell, so the caller does not build the new list.
                    cellValueRepository.addItemToArrayTypeCellAsync(
                        applicationId = applicationId,
                        tableId = tableId,
                        rowId = rowId,
                        columnId = columnId,
                        pagesContext = pagesContext,
                        value = metadata!!.userId,
                    )
                }

                CellValueActionType.REMOVE -> {
                    // As with ADD, only the single user ID is passed and the repository removes it
                    // from the stored array.
                    cellValueRepository.removeItemFromArrayTypeCellAsync(
                        applicationId = applicationId,
                        tableId = tableId,
                        rowId = rowId,
                        columnId = columnId,
                        pagesContext = pagesContext,
                        value = metadata!!.userId,
                    )
                }

                // These two actions throw instead of being ignored, so any compose caller sending
                // them fails at once.
                CellValueActionType.REORDER,
                CellValueActionType.RENAME,
                -> {
                    error("We don't support reordering or renaming in compose yet")
                }
            }
        }
    }

    /**
     * The anonymous callback is wrapped by createLoggingCallbackWrapper together with rowId,
     * columnId and displayType; opts is not read.
     */
    override fun obtainOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?,
    ): OnCellValueSetCallback {

        // The base class receives tableId, columnId and rowId in that order, not the order of this
        // method's parameters.
        return createLoggingCallbackWrapper(object : CanEditColumnConfigOnCellValueSetCallback(tableId, columnId, rowId) {
            override fun onCellValueSet(metadata: OnCellValueSetCallback.Metadata) {
                // Action types not listed here, such as RENAME, fall into the empty else branch
                // and change nothing.
                when (metadata?.actionType) {
                    CellValueActionType.REORDER -> {
                        // Each action reaches the server through its ModelSyncApi call; the
                        // replaceCellValue after it only updates the local table copy.
                        ModelSyncApi.moveMultiCollaboratorUser(
                            applicationId = applicationId,
                            tableId = tableId,
                            rowId = rowId,
                            columnId = columnId,
                            userId = metadata.userId,
                            targetIndex = metadata.targetIndex,
                        )
                        // The local cell becomes exactly metadata.value, so the caller must supply
                        // the full list after the move. A null value stores JsonNull and leaves
                        // the cell empty locally.
                        tableDataManager.replaceCellValue(
                            applicationId = ApplicationId(applicationId),
                            tableId = tableId,
                            rowId = RowId(rowId),
                            columnId = ColumnId(columnId),
                            value = metadata.value ?: JsonNull,
                            isFromOwnClient = true,
                        )
                    }
                    CellValueActionType.ADD -> {
                        // Sends one user ID to the server. The local copy is replaced with
                        // metadata.value, which must already include the added user for both to
                        // agree.
                        ModelSyncApi.addMultiCollaboratorUser(applicationId, tableId, rowId, columnId, metadata.userId)
                        tableDataManager.replaceCellValue(
                            applicationId = ApplicationId(applicationId),
                            tableId = tableId,
                            rowId = RowId(rowId),
                            columnId = ColumnId(columnId),
                            value = metadata.value ?: JsonNull,
                            isFromOwnClient = false,
                        )
                    }
                    CellValueActionType.REMOVE -> {
                        // Mirrors ADD. metadata.value must already exclude the removed user, or
                        // the local list keeps showing them.
                        ModelSyncApi.removeMultiCollaboratorUser(applicationId, tableId, rowId, columnId, metadata.userId)
                        tableDataManager.replaceCellValue(
                            applicationId = ApplicationId(applicationId),
                            tableId = tableId,
                            rowId = RowId(rowId),
                            columnId = ColumnId(columnId),
                            value = metadata.value ?: JsonNull,
                            isFromOwnClient = false,
                        )
                    }
                    else -> {}
                }
            }
        }, rowId, columnId, displayType)
    }

    /**
     * The same static preview image is shown regardless of displayType or opts.
     */
    override fun getColumnConfigPreviewView(context: Context, parent: PercentFrameLayout, displayType: DisplayType?, opts: ColumnTypeOptions?): View {
        return ProviderViewUtils.getImageColumnConfigPreview(
            context, parent, R.drawable.column_multi_collab_preview,
        )
    }

    /**
     * The config renderer is built only from the activity, the edit callbacks and the column.
     */
    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        configOpts: ColumnConfigRendererOptions,
    ): ColumnConfigRenderer {
        return CollaboratorColumnConfigRenderer(
            context = context,
            editSingleColumnCallbacks = editSingleColumnCallbacks,
            column = column,
        )
    }

    /**
     * Returns the shared companion map and ignores opts, so every column of this type offers the
     * same six operators in the map's insertion order.
     */
    override fun getFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        return FILER_OPERATOR_CONFIGS
    }

    /**
     * Builds a new four-entry map per call. Here HAS_ANY_OF and DOES_NOT_CONTAIN carry the plain
     * "is" and "is not" labels, and unlike the main map the empty checks keep the
     * MULTI_COLLABORATOR comparison type.
     */
    override fun getPresetFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        return linkedMapOf(
            FilterOperator.HAS_ANY_OF to FilterOperatorConfig(
                labelRes = R.string.filter_operator_is,
                comparisonValueType = FilterComparisonValueType.MULTI_COLLABORATOR,
            ),
            FilterOperator.DOES_NOT_CONTAIN to FilterOperatorConfig(
                labelRes = R.string.filter_operator_is_not,
                comparisonValueType = FilterComparisonValueType.MULTI_COLLABORATOR,
            ),
            FilterOperator.IS_EMPTY to FilterOperatorConfig(
                labelRes = R.string.filter_operator_is_empty,
                comparisonValueType = FilterComparisonValueType.MULTI_COLLABORATOR,
            ),
            FilterOperator.IS_NOT_EMPTY to FilterOperatorConfig(
                labelRes = R.string.filter_operator_is_not_empty,
                comparisonValueType = FilterComparisonValueType.MULTI_COLLABORATOR,
            ),
        )
    }

    /**
     * Compares the cell's user ID set with a set built from the filter value. The per-operator set
     * logic is left to evaluateSetFilter.
     */
    override fun evaluateFilter(
        filter: ColumnComparisonFilter,
        value: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        filterContext: FilterContext,
    ): Boolean {
        return when {
            // An unsupported operator yields false before either value is read.
            !isFilterOperatorSupported(filterOperator = filter.operator, typeOptions = typeOptions) -> false

            else -> {
                // Converting to a set removes repeats and ordering. For example, the cell
                // ["usrA","usrB","usrA"] becomes {usrA, usrB}.
                val rawLeftHandValue = ColumnDataProvider.getStringListFromCellValue(value).toSet()

                // If filter.value is missing or not a JSON array, the right-hand set is empty.
                // Primitive entries contribute their content, which is the string without JSON
                // quotes.
                val rawRightHandValue: Set<String> =
                    filter.value?.jsonArrayOrNull()?.mapNotNull { innerValue ->
                        when (innerValue) {
                            is JsonPrimitive -> innerValue.content
                            else -> {
                                // Non-primitive entries are resolved as special values against the
                                // session's current user record, and a null result is dropped by
                                // mapNotNull.
                                return@mapNotNull CollaboratorColumnTypeProvider.getStringValueFromSpecialValues(
                                    specialValue =
                                        CollaboratorColumnTypeProvider.getSpecialValueFromCellValue(
                                            json = json,
                                            filterValue = innerValue,
                                        ),
                                    currentUser = sessionManager.session.originatingUserRecord,
                                )
                            }
                        }
                    }?.toSet() ?: emptySet()
                // exceptionLogger is passed along so evaluateSetFilter can report its own errors;
                // the Boolean it returns is the filter result.
                evaluateSetFilter(
                    filterOperator = filter.operator,
                    filterValue = rawRightHandValue,
                    cellValue = rawLeftHandValue,
                    exceptionLogger = exceptionLogger,
                )
            }
        }
    }

    /**
     * Returns true if this column type requires a user context to render information; false otherwise
     */
    override fun doesCellValueDependOnAppBlanket(opts: ColumnTypeOptions?): Boolean {
      // Always true for this type because every user view is drawn by looking its ID up through
      // the appBlanket.
      return true
    }

    override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int {
      // A fixed width is used regardless of opts.
      return 75
    }

    /**
     * Keeps one of two view trees, chosen once by isViewFilterTokenEditor. The filter token mode
     * uses a replaceable card; the other mode uses a recycler view built in init and updated in
     * place.
     */
    inner class MultiCollaboratorDetailViewRenderer(
        private val context: AppCompatActivity,
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        isViewFilterTokenEditor: Boolean,
        options: ColumnTypeOptions?,
        private var appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        initialValue: JsonElement?,
        json: Json,
        private val onCellValueSetCallback: OnCellValueSetCallback,
    ) : DetailViewRenderer(applicationId, tableId, columnId, isViewFilterTokenEditor, columnTypeOptions = options) {
        /**
         * Set only in filter token mode and replaced on every onDataChanged call.
         */
        private var cardLayout: View? = null
        /**
         * Read by the click listener at click time, so the picker always opens with the latest IDs
         * and not those from construction.
         */
        private var userIds: List<String> = emptyList()
        private val onClickListener = View.OnClickListener {
            // The fragment arguments carry no callback. It is stored on mobileSessionManager
            // first, replacing whatever callback was held there before.
            mobileSessionManager.onCellValueSetCallback = onCellValueSetCallback
            // The picker is limited to base collaborators, with no user groups; isFilterView
            // follows the renderer's mode.
            CollaboratorFlowLayoutFragment.start(
                activity = context,
                args =
                CollaboratorFlowLayoutFragment.FragmentArguments(
                    tableId = tableId,
                    columnId = columnId,
                    collabDetailItemViewType = 3,
                    collabIds = userIds,
                    isFilterView = isViewFilterTokenEditor,
                    canAddNonBaseCollaborators = false,
                    canAddUserGroups = false,
                ),
                recordDetails = RecordDetails(tableId, rowId, columnId),
                isFasterCellEdit = false,
            )
        }

        /**
         * These four stay null in filter token mode and are created in init otherwise.
         */
        private var collaboratorRecyclerView: FlowLayoutRecyclerView? = null
        private var adapter: CollaboratorDetailFlowLayoutItemsAdapter? = null
        private var touchHelperCallback: ReorderOnlyItemTouchHelperCallback? = null
        private var itemClickListener: RecyclerItemClickListener? = null

        /**
         * In filter token mode this is never null after init, because onDataChanged falls back to
         * the inflated placeholder.
         */
        override fun getView(): View? {
            // Filter value
            return if (isViewFilterTokenEditor) {
                cardLayout
            } else {
                collaboratorRecyclerView
            }
        }

        /**
         * The json parameter is not read; only the new value, appBlanket and row units are used.
         */
        override fun onDataChanged(newValue: JsonElement?, newAppBlanket: AppBlanket?, tableIdToRowUnit: Map<String, RowUnit>, json: Json) {
            this.appBlanket = newAppBlanket
            // A null value is passed as JsonNull, giving the same ID list as an empty cell.
            userIds = MultiCollaboratorColumnDataProvider.getUserIdListFromCellValue(cellValue = newValue ?: JsonNull)

            if (isViewFilterTokenEditor) {
                // The card is built with no row ID, since a filter value does not belong to a row.
                cardLayout = getCardView(context, tableId, null, columnId, newValue, columnTypeOptions, newAppBlanket, tableIdToRowUnit)
                // An empty ID list makes getCardView return null, so the placeholder is inflated.
                // The hint is set only if the layout's root is a TextView.
                if (cardLayout == null) {
                    cardLayout = View.inflate(context, R.layout.layout_filter_comparison_placeholder, null).apply {
                        (this as? TextView)?.setHint(R.string.comparison_value_collab_placeholder)
                    }
                }
                // Each call creates a new card view, so the click listener has to be attached
                // again every time.
                cardLayout?.setOnClickListener(onClickListener)
            } else {
                // The recycler view is kept and its adapter is updated in place with the new IDs
                // and appBlanket.
                adapter?.updateDisplayedIds(userIds)
                adapter?.onAppBlanketReplaced(newAppBlanket)
            }
        }

        /**
         * Reapplies edit rights to the recycler view. It needs the table model to ask
         * tableDataManager whether the current user may update cells in this column.
         */
        override fun onPermissionChanged() {
            val table = tableRepository.getTable(ApplicationId(applicationId), tableId.assertModelIdType<TableId>())

            // When the table is missing, the earlier listener and editable state are left
            // unchanged.
            if (isViewFilterTokenEditor || table == null) return

            // Adding the same touch listener twice would deliver clicks twice, so any existing
            // registration is removed before the listener is added again.
            if (tableDataManager.canCurrentUserUpdateCellsInColumn(ApplicationId(applicationId), table, ColumnId(columnId), false)) {
                itemClickListener?.let {
                    collaboratorRecyclerView?.removeOnItemTouchListener(it)
                    collaboratorRecyclerView?.addOnItemTouchListener(it)
                }
                // Dragging to reorder is allowed only while the user can edit the column.
                touchHelperCallback?.setEditable(true)
            } else {
                // For read-only users the tap listener is removed, so tapping the list no longer
                // opens the picker.
                itemClickListener?.let {
                    collaboratorRecyclerView?.removeOnItemTouchListener(it)
                }
                touchHelperCallback?.setEditable(false)
            }
        }

        /**
         * Kotlin runs property initializers and init blocks in source order. This block must stay
         * below the fields above, or their null initializers would overwrite what it assigns.
         */
        init {
            // Filter token editors show a card view instead; otherwise the recycler view
            // has to exist before the first onDataChanged call.
            if (!isViewFilterTokenEditor) {
                collaboratorRecyclerView = FlowLayoutRecyclerView(context)
                // The adapter receives the recycler view, the construction-time appBlanket and the
                // callback for edits it makes itself.
                adapter = CollaboratorDetailFlowLayoutItemsAdapter(context, collaboratorRecyclerView, appBlanket, onCellValueSetCallback)
                collaboratorRecyclerView?.adapter = adapter
                collaboratorRecyclerView?.apply {
                    layoutParams =
                        RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT,
                        )
                    // With WRAP_CONTENT height, an empty list would collapse to nothing; the
                    // minimum height keeps an empty cell visible.
                    minimumHeight = this.context.resources.getDimensionPixelSize(R.dimen.multi_select_detail_view_no_item_min_height)
                }
                // Set up drag-and-drop functionality for reordering
                val touchHelperCallback = ReorderOnlyItemTouchHelperCallback(adapter!!)
                val touchHelper = ItemTouchHelper(touchHelperCallback)
                touchHelper.attachToRecyclerView(collaboratorRecyclerView)
                // Starts editable. The onPermissionChanged call at the end of init sets the real
                // value from the user's rights.
                touchHelperCallback.setEditable(true)
                this.touchHelperCallback = touchHelperCallback

                // Created but not registered here; onPermissionChanged adds it to the recycler
                // view only for users who can edit.
                itemClickListener =
                    RecyclerItemClickListener(context) {
                        // The click listener never reads its view argument, so passing null opens
                        // the same picker as tapping the filter card.
                        onClickListener.onClick(null)
                    }
            }

            // Fills the views with the initial value first. onPermissionChanged then wires
            // listeners onto views that already exist.
            onDataChanged(initialValue, appBlanket, tableIdToRowUnit, json)
            onPermissionChanged()
        }
    }

    companion object {
        /**
         * A single shared, insertion-ordered map that sets the operator order shown to users. Only
         * the two empty checks use the EMPTY comparison type; the other four take a collaborator
         * value.
         */
        private val FILER_OPERATOR_CONFIGS =
            linkedMapOf(
                FilterOperator.HAS_ANY_OF to
                    FilterOperatorConfig(
                        labelRes = R.string.filter_operator_has_any_of,
                        comparisonValueType = FilterComparisonValueType.MULTI_COLLABORATOR,
                    ),
                FilterOperator.HAS_ALL_OF to
                    FilterOperatorConfig(
                        labelRes = R.string.filter_operator_has_all_of,
                        comparisonValueType = FilterComparisonValueType.MULTI_COLLABORATOR,
                    ),
                FilterOperator.EQUALS to
                    FilterOperatorConfig(
                        labelRes = R.string.filter_operator_is_exactly,
                        comparisonValueType = FilterComparisonValueType.MULTI_COLLABORATOR,
                    ),
                FilterOperator.DOES_NOT_CONTAIN to
                    FilterOperatorConfig(
                        labelRes = R.string.filter_operator_has_none_of,
                        comparisonValueType = FilterComparisonValueType.MULTI_COLLABORATOR,
                    ),
                FilterOperator.IS_EMPTY to
                    FilterOperatorConfig(
                        labelRes = R.string.filter_operator_is_empty,
                        comparisonValueType = FilterComparisonValueType.EMPTY,
                    ),
                FilterOperator.IS_NOT_EMPTY to
                    FilterOperatorConfig(
                        labelRes = R.string.filter_operator_is_not_empty,
                        comparisonValueType = FilterComparisonValueType.EMPTY,
                    ),
            )
    }
}

/*
 * Supplies everything the app does with a collaborator column: converting cell values, building
 * card, detail and config views, writing edited values, and evaluating view filters. A
 * collaborator cell is read as one JSON string holding a user id, and getUserIdFromCellValue turns
 * any other value into an empty string that every caller treats as "no collaborator". Detail
 * editing goes through the inner CollaboratorDetailViewRenderer, which rebuilds its view on each
 * onDataChanged call and, on click, stores its OnCellValueSetCallback on sessionManager before
 * starting CollaboratorFlowLayoutFragment. Filter evaluation first resolves special values such as
 * the current user, then compares plain id strings.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout

import com.telsavik.airtable.R
import com.telsavik.airtable.component.fragment.CollaboratorFlowLayoutFragment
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
import com.telsavik.airtable.databinding.LayoutFilterComparisonPlaceholderBinding
import com.telsavik.airtable.lib.EnterpriseRepository
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.kotlinxjson.jsonArrayOrNull
import com.telsavik.airtable.model.lib.SessionUser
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
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator.CollaboratorComposeDetailViewRendererCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator.SingleCollaboratorComposeDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.createRendererStringSetValueCallbacks
import com.telsavik.airtable.type.provider.renderer.config.CollaboratorColumnConfigRenderer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.CollaboratorInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.usecases.GetCollaboratorInfoUseCase
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.util.listOfNotNullOrEmpty
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiFilterSpecialValue
import com.telsavik.http.models.query.ApiFilterSpecialValueWrapper

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray

import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

@Reusable
class CollaboratorColumnTypeProvider @Inject constructor(
    @ApplicationContext applicationContext: Context,
    private val enterpriseRepository: EnterpriseRepository,
    private val getCollaboratorInfo: GetCollaboratorInfoUseCase,
    private val cellValueRepository: CellValueRepository,
    json: Json
) : BaseColumnTypeProvider(
    ColumnType.COLLABORATOR, applicationContext, json
) {

    /**
     * Matches the IS_ANY_OF entry in FILER_OPERATOR_CONFIGS, which compares against a list of
     * collaborators.
     */
    override val defaultFilterOperator: FilterOperator = FilterOperator.IS_ANY_OF

    override fun createCellEditorRenderer(): InterfaceCellEditorRenderer = CollaboratorInterfaceCellEditorRenderer

    /**
     * The renderer's collaborator lookups use the app blanket from the given configuration, and
     * the application id is passed in its string form.
     */
    override fun getComposableDetailViewRenderer(
        detailRendererConfig: DetailRendererConfiguration,
    ): ComposableDetailViewRenderer {
        return SingleCollaboratorComposeDetailViewRenderer(
            callbacks = CollaboratorComposeDetailViewRendererCallbacks(
                getCollaboratorInfo = getCollaboratorInfo,
                appBlanket = detailRendererConfig.appBlanket
            ),
            applicationId = detailRendererConfig.applicationId.stringValue,
            columnId = detailRendererConfig.columnId,
            rendererStringSetValueCallbacks = createRendererStringSetValueCallbacks(detailRendererConfig),
        )
    }

    /**
     * Only a non-empty String becomes a JSON string. An empty string, null or any other type such
     * as a List becomes JsonNull, so the cell is stored as empty. For example "usrA" gives
     * JsonPrimitive("usrA") and "" gives JsonNull.
     */
    override fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement {
        return if (value is String) {
            if (value.isEmpty()) {
                JsonNull
            } else {
                JsonPrimitive(value)
            }
        } else JsonNull
    }

    /**
     * Returns null when the cell has no user id, which the detail renderer's filter mode replaces
     * with a placeholder. Otherwise it builds a collaborator item using the summary text size.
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
    ): View? {
        val userId = getUserIdFromCellValue(cellValue)
        if (userId.isEmpty()) return null
        return ProviderViewUtils.getCollaboratorItemView(
            context,
            userId,
            appBlanket,
            enterpriseRepository,
            context.resources.getDimension(R.dimen.collaborator_item_summary_text_size)
        )
    }

    /**
     * Wraps the arguments in the inner renderer together with this provider's json. displayType is
     * not forwarded.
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
        callback: OnCellValueSetCallback
    ): DetailViewRenderer {
        return CollaboratorDetailViewRenderer(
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
            callback
        )
    }

    /**
     * Writes straight through cellValueRepository with the pages context. A null metadata or value
     * is passed on as null.
     */
    override fun obtainNativeOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?,
        pagesContext: ApiPagesContext?
    ): OnCellValueSetCallback = OnCellValueSetCallback.create { metadata ->
        cellValueRepository.setPrimitiveCellValue(applicationId, tableId, rowId, columnId, pagesContext, metadata?.value)
    }

    /**
     * Updates the local table data first and then sends the value through ModelSyncApi. A null
     * value is stored locally as JsonNull but handed to the sync call as null. The whole callback
     * is wrapped by createLoggingCallbackWrapper together with the row, column and display type.
     */
    override fun obtainOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?
    ): OnCellValueSetCallback {
        return createLoggingCallbackWrapper(object : OnCellValueSetCallback() {
            override fun onCellValueSet(metadata: OnCellValueSetCallback.Metadata) {
                val jsonElement = metadata?.value
                tableDataManager.replaceCellValue(ApplicationId(applicationId), tableId, RowId(rowId), ColumnId(columnId), jsonElement ?: JsonNull, false)
                ModelSyncApi.setPrimitiveCellValue(applicationId, tableId, rowId, columnId, jsonElement)
            }
        }, rowId, columnId, displayType)
    }

    /**
     * Shows the same fixed preview drawable whatever the display type or options.
     */
    override fun getColumnConfigPreviewView(
        context: Context,
        parent: PercentFrameLayout,
        displayType: DisplayType?,
        opts: ColumnTypeOptions?
    ): View {
        return ProviderViewUtils.getImageColumnConfigPreview(context, parent, R.drawable.column_collab_preview)
    }

    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        configOpts: ColumnConfigRendererOptions
    ): ColumnConfigRenderer {
        return CollaboratorColumnConfigRenderer(context, editSingleColumnCallbacks, column)
    }

    companion object {
        /**
         * linkedMapOf keeps insertion order for callers that iterate the map. Equality operators
         * take a single collaborator, any/none-of operators take a list, and the empty checks take
         * no value.
         */
        private val FILER_OPERATOR_CONFIGS: LinkedHashMap<FilterOperator, FilterOperatorConfig> = linkedMapOf(
            FilterOperator.EQUALS to FilterOperatorConfig(R.string.filter_operator_is, FilterComparisonValueType.SINGLE_COLLABORATOR),
            FilterOperator.NOT_EQUALS to FilterOperatorConfig(R.string.filter_operator_is_not, FilterComparisonValueType.SINGLE_COLLABORATOR),
            FilterOperator.IS_ANY_OF to FilterOperatorConfig(R.string.filter_operator_is_any_of, FilterComparisonValueType.MULTI_COLLABORATOR),
            FilterOperator.IS_NONE_OF to FilterOperatorConfig(R.string.filter_operator_is_none_of, FilterComparisonValueType.MULTI_COLLABORATOR),
            FilterOperator.IS_EMPTY to FilterOperatorConfig(R.string.filter_operator_is_empty, FilterComparisonValueType.EMPTY),
            FilterOperator.IS_NOT_EMPTY to FilterOperatorConfig(R.string.filter_operator_is_not_empty, FilterComparisonValueType.EMPTY)
        )

        /**
         * Built once and returned for every column, whatever its options.
         */
        private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES = setOf(SummaryFunctionInputType.DEFAULT, SummaryFunctionInputType.PRIMITIVE)

        /**
         * Whenever asStringOrNull gives null, the result is an empty string, so callers test
         * isEmpty or isBlank rather than null. For example JsonPrimitive("usrA") gives "usrA".
         */
        fun getUserIdFromCellValue(cellValue: JsonElement?): String {
            return cellValue.asStringOrNull() ?: ""
        }

        /**
         * Turns the element back into text with toString and decodes it as a wrapper.
         * kotlinx.serialization decode failures extend IllegalArgumentException, so a filter value
         * that does not have the wrapper's shape, such as a plain id string, yields null instead
         * of throwing.
         */
        fun getSpecialValueFromCellValue(json: Json, filterValue: JsonElement?): ApiFilterSpecialValue? {
            return try {
                json.decodeFromString<ApiFilterSpecialValueWrapper>(
                    deserializer = ApiFilterSpecialValueWrapper.serializer(),
                    string = filterValue.toString()
                ).specialValue
            } catch (error: IllegalArgumentException) {
                null
            }
        }

        /**
         * A List becomes a JSON array of each element's toString, so listOf("a", 1) gives
         * ["a","1"] and a null element gives "null". Any other input gives null.
         */
        fun getStringValuesFromArray(cellValue: Any?): JsonElement? {
            return if (cellValue is List<*>) {
                buildJsonArray {
                    addAll(cellValue.map { JsonPrimitive(it.toString()) })
                }
            } else {
                null
            }
        }

        // Resolves a filter special value (such as the current user) to the string it stands for.
        fun getStringValueFromSpecialValues(
            specialValue: ApiFilterSpecialValue?,
            currentUser: SessionUser
        ): String? {
            // The when is exhaustive over the enum plus null. Date and unknown values give null,
            // so evaluateFilter falls back to the literal filter value.
            return when (specialValue) {
                ApiFilterSpecialValue.CURRENT_USER_ID -> currentUser.id
                ApiFilterSpecialValue.CURRENT_USER_EMAIL -> currentUser.email
                ApiFilterSpecialValue.CURRENT_DATE_VALUE, ApiFilterSpecialValue.UNKNOWN, null -> null
            }
        }
    }

    /**
     * Returns the shared map regardless of options.
     */
    override fun getFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        return FILER_OPERATOR_CONFIGS
    }

    override fun getSupportedSummaryFunctionInputTypes(opts: ColumnTypeOptions?): Set<SummaryFunctionInputType> {
        return DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES
    }

    /**
     * Compares the cell's user id with the filter's value. Any operator rejected by
     * isFilterOperatorSupported is false before the filter value is parsed.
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
        val userID = getUserIdFromCellValue(value)
        // The resolved value is used only by EQUALS and NOT_EQUALS. If filter.value decodes to
        // CURRENT_USER_ID and the session user's id is "usrMe", filterValue is "usrMe", and EQUALS
        // holds only for a cell holding "usrMe".
        val specialValue: ApiFilterSpecialValue? = getSpecialValueFromCellValue(json, filter.value)
        val stringValueFromSpecialValues: String? = getStringValueFromSpecialValues(specialValue, sessionManager.session.originatingUserRecord)
        val filterValue = stringValueFromSpecialValues ?: getUserIdFromCellValue(filter.value)

        return when (filter.operator) {
            FilterOperator.EQUALS -> userID == filterValue
            FilterOperator.NOT_EQUALS -> userID != filterValue
            FilterOperator.IS_ANY_OF -> {
                // A filter value that is missing or not an array gives an empty list, so nothing
                // matches. With ["usrA","usrB"] and a cell "usrB" the result is true. A non-string
                // array element maps to "" and so matches an empty cell.
                val filterValuesList = filter.value?.jsonArrayOrNull()?.map { getUserIdFromCellValue(it) } ?: mutableListOf<String>()
                filterValuesList.contains(userID)
            }
            FilterOperator.IS_NONE_OF -> {
                // A missing or non-array filter value gives false here, not true, so IS_NONE_OF
                // only holds against an actual list.
                val filterValuesList = filter.value?.jsonArrayOrNull()?.map { getUserIdFromCellValue(it) }
                filterValuesList != null && !filterValuesList.contains(userID)
            }
            // isBlank means a whitespace-only id also counts as empty.
            FilterOperator.IS_EMPTY -> userID.isBlank()
            FilterOperator.IS_NOT_EMPTY -> userID.isNotBlank()
            // Ordering, containment and file operators do not apply to a single user id, so they
            // never match.
            FilterOperator.LESS_THAN,
            FilterOperator.GREATER_THAN,
            FilterOperator.LESS_THAN_OR_EQUAL_TO,
            FilterOperator.GREATER_THAN_OR_EQUAL_TO,
            FilterOperator.HAS_ANY_OF,
            FilterOperator.HAS_ALL_OF,
            FilterOperator.IS_WITHIN,
            FilterOperator.CONTAINS,
            FilterOperator.DOES_NOT_CONTAIN,
            FilterOperator.FILENAME,
            FilterOperator.FILE_TYPE -> false
            null -> false
        }
    }

    /**
     * Unlike FILER_OPERATOR_CONFIGS, these presets show IS_ANY_OF and IS_NONE_OF with the "is" and
     * "is not" labels. All four presets, including the empty checks, take a single collaborator
     * value.
     */
    override fun getPresetFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> =
        linkedMapOf(
            FilterOperator.IS_ANY_OF to FilterOperatorConfig(
                R.string.filter_operator_is,
                FilterComparisonValueType.SINGLE_COLLABORATOR
            ),
            FilterOperator.IS_NONE_OF to FilterOperatorConfig(
                R.string.filter_operator_is_not,
                FilterComparisonValueType.SINGLE_COLLABORATOR
            ),
            FilterOperator.IS_EMPTY to FilterOperatorConfig(
                R.string.filter_operator_is_empty,
                FilterComparisonValueType.SINGLE_COLLABORATOR
            ),
            FilterOperator.IS_NOT_EMPTY to FilterOperatorConfig(
                R.string.filter_operator_is_not_empty,
                FilterComparisonValueType.SINGLE_COLLABORATOR
            )
        )

    /**
     * The card and detail views pass the app blanket to getCollaboratorItemView to render the
     * user.
     */
    override fun doesCellValueDependOnAppBlanket(opts: ColumnTypeOptions?): Boolean = true

    /**
     * Fixed card width; the options are not consulted.
     */
    override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int = 75

    /**
     * An inner class, so it reads the provider's enterpriseRepository, sessionManager,
     * tableDataManager and getCardView. In filter-token mode it shows cardLayout, and otherwise it
     * shows the wrapper FrameLayout.
     */
    private inner class CollaboratorDetailViewRenderer(
        private val context: AppCompatActivity,
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        isViewFilterTokenEditor: Boolean,
        opts: ColumnTypeOptions?,
        private var appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        initialValue: JsonElement?,
        json: Json,
        private val onCellValueSetCallback: OnCellValueSetCallback
    ) : DetailViewRenderer(
        applicationId,
        tableId,
        columnId,
        isViewFilterTokenEditor,
        opts
    ) {
        /**
         * Created only outside filter-token mode, so it stays null for filter editors and the safe
         * calls below skip it.
         */
        private var wrapper: FrameLayout? = null
        /**
         * Set only in filter-token mode and replaced on every onDataChanged.
         */
        private var cardLayout: View? = null
        /**
         * Refreshed on every onDataChanged. The click listener reads it at click time, so it
         * always sees the latest value.
         */
        private var userId: String? = null
        /**
         * Passes the current user id, if any, as the preselected collaborators.
         */
        private val onClickListener: View.OnClickListener = View.OnClickListener {
            val userIds = listOfNotNullOrEmpty(userId)
            // Assigned before the fragment starts, replacing whatever callback sessionManager
            // held.
            sessionManager.onCellValueSetCallback = onCellValueSetCallback

            CollaboratorFlowLayoutFragment.start(
                context,
                CollaboratorFlowLayoutFragment.FragmentArguments(
                    tableId = tableId,
                    columnId = columnId,
                    collabDetailItemViewType = 2,
                    collabIds = userIds,
                    isFilterView = isViewFilterTokenEditor,
                    canAddNonBaseCollaborators = false,
                    canAddUserGroups = false
                ),
                RecordDetails(tableId, rowId, columnId),
                false
            )
        }

        /**
         * The wrapper must exist before onDataChanged fills it, and onPermissionChanged runs last
         * because it attaches the click listener to that wrapper.
         */
        init {
            if (!isViewFilterTokenEditor) {
                wrapper = FrameLayout(context).apply {
                    layoutParams = ProviderViewUtils.getDefaultDetailLayoutParams()
                    setPadding(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.record_detail_item_padding_bottom))
                }
            }
            onDataChanged(initialValue, appBlanket, tableIdToRowUnit, json)
            onPermissionChanged()
        }

        override fun getView(): View? {
            return if (isViewFilterTokenEditor) cardLayout else wrapper
        }

        /**
         * Rebuilds the shown view from the new value. It is called from init and again when data
         * changes.
         */
        override fun onDataChanged(
            newValue: JsonElement?,
            newAppBlanket: AppBlanket?,
            tableIdToRowUnit: Map<String, RowUnit>,
            json: Json,
        ) {
            appBlanket = newAppBlanket
            userId = getUserIdFromCellValue(newValue)
            if (isViewFilterTokenEditor) {
                // No row id is passed, so the card is built only from the value.
                cardLayout = getCardView(
                    applicationContext,
                    tableId,
                    null,
                    columnId,
                    newValue,
                    columnTypeOptions,
                    newAppBlanket,
                    tableIdToRowUnit
                )
                // An empty cell yields no card, so a hint placeholder is shown in its place to
                // keep something to tap.
                if (cardLayout == null) {
                    cardLayout = LayoutFilterComparisonPlaceholderBinding.inflate(LayoutInflater.from(applicationContext))
                        .root.apply {
                            setHint(R.string.comparison_value_collab_placeholder)
                        }
                }
                // The card is a new view on every call, so the listener has to be attached again
                // each time.
                cardLayout?.setOnClickListener(onClickListener)
            } else {
                wrapper?.apply {
                    // Cleared first so repeated calls do not stack old child views.
                    removeAllViews()
                    // userId is non-null here because of the isNullOrEmpty check.
                    val view: View? = if (!userId.isNullOrEmpty()) {
                        ProviderViewUtils.getCollaboratorItemView(
                            context,
                            userId!!, newAppBlanket,
                            enterpriseRepository,
                            context.resources.getDimension(R.dimen.detail_view_text_size)
                        )
                    } else {
                        // An empty text view keeps the detail row in place when there is no
                        // collaborator.
                        ProviderViewUtils.simpleTextDetailView(context, "")
                    }
                    view?.let { addView(it) }
                }
            }
        }

        /**
         * Applies only outside filter-token mode, where the card's listener is set in
         * onDataChanged instead. If the table is not found, the current listener is left
         * unchanged.
         */
        override fun onPermissionChanged() {
            val table = tableRepository.getTable(ApplicationId(applicationId), assertModelIdType<TableId>(tableId))
            if (!isViewFilterTokenEditor && table != null) {
                if (tableDataManager.canCurrentUserUpdateCellsInColumn(
                        applicationId = ApplicationId(applicationId),
                        table = table,
                        columnId = ColumnId(columnId),
                        isViewFilterTokenEditor = false
                    )
                ) {
                    // Only users who may update cells in this column can open the collaborator
                    // picker.
                    wrapper?.setOnClickListener(onClickListener)
                } else {
                    // Removing the listener makes the detail view read-only.
                    wrapper?.setOnClickListener(null)
                }
            }
        }
    }
}

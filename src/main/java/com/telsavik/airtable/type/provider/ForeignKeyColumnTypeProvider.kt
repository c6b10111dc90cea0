/*
 * Supplies the app's handling for the FOREIGN_KEY column type: it builds the card, detail, filter,
 * config and cell-editor renderers, converts list values into JSON cell values, and evaluates
 * filters locally. The renderers it creates receive this provider's injected repositories, data
 * provider and json instance, so they work on the same application data. Edits from the detail
 * views come back as OnCellValueSetCallback metadata. The callback built here applies them to the
 * local table data and to ModelSyncApi, in an order that depends on the action type. Filter
 * operators come from fixed, ordered maps, and evaluateFilter gives every FilterOperator value a
 * branch.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.percentlayout.widget.PercentFrameLayout

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.kotlinxjson.jsonArrayOrNull
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.queries.QueryRepository
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnConfigRendererOptions
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.FilterComparisonValueType
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperator.CONTAINS
import com.telsavik.airtable.model.lib.api.FilterOperator.DOES_NOT_CONTAIN
import com.telsavik.airtable.model.lib.api.FilterOperator.EQUALS
import com.telsavik.airtable.model.lib.api.FilterOperator.FILENAME
import com.telsavik.airtable.model.lib.api.FilterOperator.FILE_TYPE
import com.telsavik.airtable.model.lib.api.FilterOperator.GREATER_THAN
import com.telsavik.airtable.model.lib.api.FilterOperator.GREATER_THAN_OR_EQUAL_TO
import com.telsavik.airtable.model.lib.api.FilterOperator.HAS_ALL_OF
import com.telsavik.airtable.model.lib.api.FilterOperator.HAS_ANY_OF
import com.telsavik.airtable.model.lib.api.FilterOperator.IS_ANY_OF
import com.telsavik.airtable.model.lib.api.FilterOperator.IS_EMPTY
import com.telsavik.airtable.model.lib.api.FilterOperator.IS_NONE_OF
import com.telsavik.airtable.model.lib.api.FilterOperator.IS_NOT_EMPTY
import com.telsavik.airtable.model.lib.api.FilterOperator.IS_WITHIN
import com.telsavik.airtable.model.lib.api.FilterOperator.LESS_THAN
import com.telsavik.airtable.model.lib.api.FilterOperator.LESS_THAN_OR_EQUAL_TO
import com.telsavik.airtable.model.lib.api.FilterOperator.NOT_EQUALS
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.model.lib.column.FilterOperatorData
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.type.provider.base.CanEditCellOnCellValueSetCallback
import com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.ForeignKeyComposableDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.config.ForeignKeyColumnConfigRenderer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.ForeignKeyInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.renderer.record.ForeignKeyDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.record.ForeignKeyDetailViewRenderer.Companion.getTableIdOfForeignKeyOrLookupField
import com.telsavik.airtable.type.provider.renderer.record.ForeignKeyFilterRenderer
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.usersession.OnCellValueSetCallback.CellValueActionType
import com.telsavik.http.models.ApiForeignRecord

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonArray

import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * Injected provider bound to ColumnType.FOREIGN_KEY through the base class, which also receives
 * the application context and json. Inherited members such as exceptionLogger, tableDataManager,
 * tableRepository, rowRepository and columnTypeProviderFactory are passed straight into the
 * renderers built below.
 */
@Reusable
class ForeignKeyColumnTypeProvider @Inject constructor(
    @ApplicationContext applicationContext: Context,
    private val navigator: Navigator,
    private val applicationRepository: ApplicationRepository,
    private val queryRepository: QueryRepository,
    json: Json,
    private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
) : BaseColumnTypeProvider(ColumnType.FOREIGN_KEY, applicationContext, json) {

    companion object {
        /**
         * Operator table for the full filter UI. It is a linkedMapOf, so iteration follows
         * insertion order, with HAS_ANY_OF first. The four record-matching operators take a
         * MULTI_FOREIGN_KEY comparison value, CONTAINS and DOES_NOT_CONTAIN take TEXT, and the two
         * emptiness checks take EMPTY.
         */
        private val FILER_OPERATOR_CONFIGS = linkedMapOf(
            HAS_ANY_OF to FilterOperatorConfig(
                R.string.filter_operator_has_any_of,
                FilterComparisonValueType.MULTI_FOREIGN_KEY,
            ),
            HAS_ALL_OF to FilterOperatorConfig(
                R.string.filter_operator_has_all_of,
                FilterComparisonValueType.MULTI_FOREIGN_KEY,
            ),
            EQUALS to FilterOperatorConfig(
                R.string.filter_operator_is_exactly,
                FilterComparisonValueType.MULTI_FOREIGN_KEY,
            ),
            IS_NONE_OF to FilterOperatorConfig(
                R.string.filter_operator_has_none_of,
                FilterComparisonValueType.MULTI_FOREIGN_KEY,
            ),
            CONTAINS to FilterOperatorConfig(
                R.string.filter_operator_contains,
                FilterComparisonValueType.TEXT,
            ),
            DOES_NOT_CONTAIN to FilterOperatorConfig(
                R.string.filter_operator_does_not_contain,
                FilterComparisonValueType.TEXT,
            ),
            IS_EMPTY to FilterOperatorConfig(
                R.string.filter_operator_is_empty,
                FilterComparisonValueType.EMPTY
            ),
            IS_NOT_EMPTY to FilterOperatorConfig(
                R.string.filter_operator_is_not_empty,
                FilterComparisonValueType.EMPTY
            ),
        )

        /**
         * Converts a list of row ids to a json element. Will only convert if the input is of the
         * correct type, else will return null.
         */
        fun convertRowListToJsonElement(
            value: Any?,
            json: Json,
        ): JsonElement? {
            // Only the first element's type is checked. For example, [RowId("a"), RowId("b")]
            // becomes the JSON array ["a","b"]. An empty list, or one whose first element is not a
            // RowId, gives null.
            return when (value) {
                is List<*> -> if (value.isNotEmpty() && value[0] is RowId) {
                    // filterIsInstance drops any later elements that are not RowId, so a mixed
                    // list encodes only its RowId values.
                    val rowIds = value.filterIsInstance<RowId>().map { it.value }
                    json.encodeToJsonElement<List<String>>(rowIds)
                } else {
                    null
                }

                else -> null
            }
        }

        /**
         * Decides whether the UI may link one more record to the cell. Both the variant permission
         * and the user's edit right are required in every case.
         */
        fun isEligibleToLinkNewRecord(
            userCanEdit: Boolean,
            variantCanLinkRow: Boolean,
            canLinkMultipleRecords: Boolean,
            currentRecordsAreEmpty: Boolean,
            hasDanglingRecords: Boolean,
        ): Boolean {
            // && binds tighter than ||, so this reads canLinkMultipleRecords ||
            // (currentRecordsAreEmpty && !hasDanglingRecords). For example, with both permissions
            // true, a single-link cell that already holds one record gives false, and an empty
            // single-link cell with no dangling records gives true.
            return variantCanLinkRow && userCanEdit &&
                (canLinkMultipleRecords || currentRecordsAreEmpty && !hasDanglingRecords)
        }
    }

    /**
     * Matches the first entry of the operator table, which a new filter on this column starts
     * with.
     */
    override val defaultFilterOperator = HAS_ANY_OF

    override fun createCellEditorRenderer() = ForeignKeyInterfaceCellEditorRenderer

    /**
     * Builds a new Compose detail renderer per call from the row, column, table and application
     * ids in the configuration. It shares this provider's data provider, json and exception
     * logger.
     */
    override fun getComposableDetailViewRenderer(
        detailRendererConfig: DetailRendererConfiguration
    ): ComposableDetailViewRenderer = ForeignKeyComposableDetailViewRenderer(
        rowId = detailRendererConfig.rowId,
        columnId = detailRendererConfig.columnId,
        tableId = detailRendererConfig.tableId,
        applicationId = detailRendererConfig.applicationId,
        foreignKeyColumnDataProvider = foreignKeyColumnDataProvider,
        getEmptyStringFallback = @Composable {
            // Label for linked records with an empty name. It uses the row unit configured for the
            // current table and falls back to RowUnit.RECORD when the table id is missing from
            // tableIdToRowUnit.
            getRowUnitString(
                stringResource = RowUnitStringsResource.UNNAMED_RECORD,
                rowUnit = detailRendererConfig.tableIdToRowUnit[detailRendererConfig.tableId.value]
                    ?: RowUnit.RECORD,
            )
        },
        json = json,
        exceptionLogger = exceptionLogger
    )

    /**
     * Accepts only lists. Any other value, including null, gives null.
     */
    override fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement? {
        return when (value) {
            is List<*> -> {
                // An empty list also takes this path, so the data provider receives an empty
                // ApiForeignRecord list and decides what an empty cell encodes to.
                if (value.isEmpty() || value[0] is ApiForeignRecord) {
                    // filterIsInstance keeps only ApiForeignRecord elements, so later elements of
                    // another type are dropped silently.
                    foreignKeyColumnDataProvider.convertApiForeignRecordsToAbstractCellValue(
                        apiForeignRecords = value.filterIsInstance<ApiForeignRecord>()
                    )
                } else if (value[0] is ForeignRecord) {
                    // A list of ForeignRecord is reported as a non-fatal exception with
                    // crashIfDebug = true, and conversion still continues below.
                    exceptionLogger.reportNonFatalException(
                        IllegalStateException("ForeignRecord objects are for display only" +
                            " and should not be converted back to cell value. Only " +
                            "ApiForeignRecord objects could be parsed into cell value."),
                        crashIfDebug = true
                    )
                    // Encodes the ForeignRecord list directly with json instead of going through
                    // the data provider.
                    json.encodeToJsonElement(value)
                } else {
                    // Lists whose first element is neither record type produce no cell value.
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Builds a read-only text view for a card. The cell value is turned into text by the base
     * class's convertCellValueToString, which receives options that carry the foreign table id
     * when one can be found.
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
        // Column opts won't necessarily have a foreign table id; if not, look it up from the column.
        val newOpts = if (opts?.foreignTableId == null) {
            // When opts is null, opts?.copy also yields null, so the string conversion gets null
            // options. Otherwise the foreign table id is looked up for this column in the active
            // application through the column repository from the app entry point.
            opts?.copy(
                foreignTableId = context.getAppEntryPoint().columnRepository().getTableIdOfForeignKeyOrLookupField(
                    applicationRepository.getActiveApplicationId(),
                    columnId
                )
            )
        } else {
            opts
        }

        // simpleTextCardView may return null, which is why the colour is set through a safe call
        // and null is passed on to the caller.
        val textView = ProviderViewUtils.simpleTextCardView(
            context,
            convertCellValueToString(cellValue, newOpts, appBlanket, tableIdToRowUnit)
        )
        textView?.setTextColor(ContextCompat.getColor(context, R.color.foreign_record_text_baby_blue))
        return textView
    }

    override fun obtainDetailViewRendererForFilterConfig(
        context: AppCompatActivity,
        applicationId: ApplicationId,
        tableId: String,
        column: Column?,
        opts: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        initialValue: JsonElement?,
        callback: OnCellValueSetCallback,
        filterId: String,
        filterOperatorData: FilterOperatorData,
    ): DetailViewRenderer {
        // Taken from the activity's app entry point on every call, rather than injected like the
        // other repositories.
        val columnRepository = context.getAppEntryPoint().columnRepository()
        // Filter editor for one filter entry. Besides the column data, it receives the filter id,
        // the operator data and the callback, so a chosen value can be reported back against that
        // filter. The literal true is passed positionally as-is.
        return ForeignKeyFilterRenderer(
            context,
            columnTypeProviderFactory,
            applicationId,
            tableId,
            column,
            true,
            opts,
            appBlanket,
            initialValue,
            tableIdToRowUnit,
            callback,
            filterId,
            filterOperatorData,
            applicationRepository,
            tableRepository,
            rowRepository,
            columnRepository,
            queryRepository,
            json,
        )
    }

    /**
     * Detail editor for one cell. The string ids are converted to typed model ids with
     * assertModelIdType before they reach the renderer.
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
        // The cast requires the caller's activity to be an AirtableBaseActivity; any other
        // AppCompatActivity makes the cast throw ClassCastException.
        return ForeignKeyDetailViewRenderer(
            context as AirtableBaseActivity,
            columnTypeProviderFactory,
            foreignKeyColumnDataProvider,
            tableDataManager,
            tableRepository,
            navigator,
            applicationId.assertModelIdType(),
            rowId.assertModelIdType(),
            tableId.assertModelIdType(),
            columnId.assertModelIdType(),
            false,
            opts,
            appBlanket,
            tableIdToRowUnit,
            initialValue,
            json,
            callback,
        )
    }

    /**
     * Returns a callback that turns reorder, add and remove actions on a linked-record cell into
     * local table-data changes plus sync calls. The callback is wrapped by
     * createLoggingCallbackWrapper, which also receives rowId, columnId and displayType.
     */
    override fun obtainOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?,
    ): OnCellValueSetCallback {
        return createLoggingCallbackWrapper(object : CanEditCellOnCellValueSetCallback(
            tableId,
            rowId,
            columnId,
        ) {
            // Only metadata.actionType decides the work done. Ids come from the enclosing method's
            // parameters, and the foreign row id and extras come from the metadata.
            override fun onCellValueSet(metadata: OnCellValueSetCallback.Metadata) {
                if (metadata != null) {
                    when (metadata.actionType) {
                        // The sync move is issued before the local update. The local model
                        // receives metadata.value, the new cell value, with JsonNull when it is
                        // absent, while the sync call receives the foreign row id and target
                        // index.
                        CellValueActionType.REORDER -> {
                            ModelSyncApi.moveForeignRecord(
                                applicationId,
                                tableId,
                                rowId,
                                columnId,
                                metadata.foreignRowId,
                                targetIndex = metadata.targetIndex,
                            )
                            tableDataManager.moveForeignRecord(
                                tableId,
                                rowId.assertModelIdType(),
                                columnId.assertModelIdType(),
                                metadata.value ?: JsonNull,
                                applicationId.assertModelIdType()
                            )
                        }
                        // Adding writes the link locally, marks the linked row possibly out of
                        // date, then sends the same id and record name to sync. The locally
                        // generated id is reused, so both sides refer to one row.
                        CellValueActionType.ADD -> {
                            val foreignRowId = metadata.foreignRowId.let {
                                // A missing or empty foreign row id gets a freshly generated
                                // RowId, shared by the local model and the sync request.
                                if (it.isNullOrEmpty()) {
                                    AirtableModelId.create(RowId::class.java)
                                } else {
                                    // A non-empty id must parse as a RowId, or assertModelIdType
                                    // decides the outcome.
                                    it.assertModelIdType<RowId>()
                                }
                            }
                            tableDataManager.addForeignRecord(
                                applicationId.assertModelIdType(),
                                tableId,
                                rowId.assertModelIdType(),
                                columnId.assertModelIdType(),
                                foreignRowId.stringValue,
                                metadata.foreignRecordName
                            )

                            // Mark the linked row as possibly stale
                            tableDataManager.setRowPossiblyOutOfDate(
                                foreignRowId.stringValue,
                                true
                            )

                            ModelSyncApi.addForeignRecord(
                                applicationId.assertModelIdType(),
                                tableId.assertModelIdType(),
                                rowId.assertModelIdType(),
                                columnId.assertModelIdType(),
                                foreignRowId,
                                metadata.foreignRecordName
                            )
                        }
                        // Local removal goes first and uses an empty string when the foreign row
                        // id is null. The sync call receives metadata.foreignRowId unchanged.
                        CellValueActionType.REMOVE -> {
                            tableDataManager.removeForeignRecord(
                                applicationId.assertModelIdType(),
                                tableId,
                                rowId.assertModelIdType(),
                                columnId.assertModelIdType(),
                                metadata.foreignRowId.orEmpty()
                            )

                            ModelSyncApi.removeForeignRecord(
                                applicationId.assertModelIdType(),
                                tableId.assertModelIdType(),
                                rowId.assertModelIdType(),
                                columnId.assertModelIdType(),
                                metadata.foreignRowId
                            )
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
        }, rowId, columnId, displayType)
    }

    /**
     * The preview is a fixed drawable, whatever the display type or options.
     */
    override fun getColumnConfigPreviewView(
        context: Context,
        parent: PercentFrameLayout,
        displayType: DisplayType?,
        opts: ColumnTypeOptions?,
    ): View {
        return ProviderViewUtils.getImageColumnConfigPreview(
            context,
            parent,
            R.drawable.column_foreign_key_preview,
        )
    }

    /**
     * The config renderer depends only on the activity, the column and the renderer options. The
     * single-column edit callbacks are not passed to it.
     */
    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        configOpts: ColumnConfigRendererOptions
    ): ColumnConfigRenderer {
        return ForeignKeyColumnConfigRenderer(context, column, configOpts)
    }

    /**
     * Returns the same companion map instance on every call, whatever the options, so all callers
     * share its contents and order.
     */
    override fun getFilterOperatorConfigs(
        opts: ColumnTypeOptions?,
    ): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        return FILER_OPERATOR_CONFIGS
    }

    /**
     * Smaller operator set for preset filters, built fresh on each call. HAS_ANY_OF and IS_NONE_OF
     * are labelled with the plain is / is not strings, and all four entries, including the
     * emptiness checks, use MULTI_FOREIGN_KEY as the comparison type.
     */
    override fun getPresetFilterOperatorConfigs(
        opts: ColumnTypeOptions?,
    ): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        return linkedMapOf(
            HAS_ANY_OF to FilterOperatorConfig(
                R.string.filter_operator_is,
                FilterComparisonValueType.MULTI_FOREIGN_KEY
            ),
            IS_NONE_OF to FilterOperatorConfig(
                R.string.filter_operator_is_not,
                FilterComparisonValueType.MULTI_FOREIGN_KEY
            ),
            IS_EMPTY to FilterOperatorConfig(
                R.string.filter_operator_is_empty,
                FilterComparisonValueType.MULTI_FOREIGN_KEY
            ),
            IS_NOT_EMPTY to FilterOperatorConfig(
                R.string.filter_operator_is_not_empty,
                FilterComparisonValueType.MULTI_FOREIGN_KEY
            )
        )
    }

    /**
     * Evaluates one filter against a cell locally. Operators that isFilterOperatorSupported
     * rejects for these options give false before the cell is parsed.
     */
    override fun evaluateFilter(
        filter: ColumnComparisonFilter,
        value: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        filterContext: FilterContext,
    ): Boolean {
        // Check operator first
        if (!isFilterOperatorSupported(filter.operator, typeOptions)) return false

        // Only a JSON array is parsed, by turning it back into text and decoding it as
        // ForeignRecord objects. A null or non-array value becomes an empty list, which makes
        // IS_EMPTY true.
        val foreignKeyValue = value?.jsonArrayOrNull()?.toString()?.let {
            json.decodeFromString<List<ForeignRecord>>(it)
        } ?: emptyList()

        // The sets remove duplicates, so EQUALS ignores both order and repeated links.
        val foreignKeyList = foreignKeyValue.map { it.foreignRowId }.toSet()
        val displayNames = foreignKeyValue.map { it.foreignRowDisplayName }.toSet()

        val filterValue = filter.value
        // A primitive filter value supplies the search text for CONTAINS and DOES_NOT_CONTAIN. Any
        // other shape gives "", which every non-null display name contains.
        val filterText = if (filterValue is JsonPrimitive) {
            // filterValue.content gives the raw text of the primitive without JSON quoting.
            filterValue.content
        } else {
            ""
        }
        // for multi-linked record
        val filterDisplayNames = if (filterValue is JsonArray) {
            // asStringOrNull can map elements to null, so this set may contain null. A non-array
            // filter value gives an empty set.
            filterValue.jsonArray.map { row ->
                row.asStringOrNull()
            }.toSet()
        } else {
            emptySet()
        }

        // These branches compare the cell's foreignRowId values with the filter array's strings.
        // For example, a cell linking rowA and rowB checked against ["rowA"] gives HAS_ANY_OF
        // true, HAS_ALL_OF true, EQUALS false and IS_NONE_OF false.
        return when (filter.operator) {
            HAS_ANY_OF -> foreignKeyList.intersect(filterDisplayNames).isNotEmpty()
            // containsAll of an empty set is true, so an empty filter array matches every cell
            // here, while HAS_ANY_OF gives false and IS_NONE_OF gives true.
            HAS_ALL_OF -> foreignKeyList.containsAll(filterDisplayNames)
            EQUALS -> foreignKeyList == filterDisplayNames
            IS_NONE_OF -> foreignKeyList.intersect(filterDisplayNames).isEmpty()
            // String.contains is case-sensitive here. Links with a null display name never match,
            // so DOES_NOT_CONTAIN is true for them.
            CONTAINS -> displayNames.any { it?.contains(filterText) == true }
            DOES_NOT_CONTAIN ->
                !displayNames.any { it?.contains(filterText) == true }

            IS_EMPTY -> foreignKeyList.isEmpty()
            IS_NOT_EMPTY -> foreignKeyList.isNotEmpty()

            // The when has no else branch, so adding a new FilterOperator value requires a branch
            // here. Operators that do not apply to linked records always evaluate to false.
            NOT_EQUALS, LESS_THAN, GREATER_THAN, LESS_THAN_OR_EQUAL_TO, GREATER_THAN_OR_EQUAL_TO,
            IS_WITHIN, IS_ANY_OF, FILENAME, FILE_TYPE -> false
            null -> false
        }
    }

    /**
     * The same width is returned for every option set; opts does not affect it.
     */
    override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int {
        return 75
    }

}

package com.telsavik.airtable.core.lib.columntypes

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.metrics.loggers.LoggingValueSetCallback
import com.telsavik.airtable.metrics.loggers.RecordEventLogger
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnConfigRendererOptions
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.NewColumnConfig
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.FilterOperatorData
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiFilterOperatorOptions

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * BaseColumnTypeProvider - Abstract base class for all column type providers on Android.
 *
 * Subclasses implement the rendering, filtering and conversion for one column type; this class
 * provides the shared functionality like filter operator lookups and cell value set callbacks.
 */
abstract class BaseColumnTypeProvider protected constructor(
    protected val columnType: ColumnType,
    protected val applicationContext: Context,
    val json: Json,
) {
    /**
     * Resolved once per provider instance from the application-level Hilt component, so the
     * dependency getters below work for any subclass without constructor injection.
     */
    private val entryPoint: BaseColumnTypeProviderEntryPoint = EntryPoints.get(
        applicationContext,
        BaseColumnTypeProviderEntryPoint::class.java,
    )

    /**
     * Column creation/editing form contract; obtainSavedColumnConfig and applySavedColumnConfig
     * round-trip the form state through a Bundle.
     */
    interface ColumnConfigRenderer {
        fun obtainSavedColumnConfig(): Bundle?
        val newColumnConfig: NewColumnConfig?
        fun sufficientOptionsSet(): Boolean
        val views: List<View?>?
        fun applySavedColumnConfig(bundle: Bundle?)
    }

    /**
     * Created per column and row; in the filter-config path the row id is an empty string and
     * isViewFilterTokenEditor is true.
     */
    abstract class DetailViewRenderer(protected val applicationId: String, val tableId: String, val columnId: String, protected val isViewFilterTokenEditor: Boolean, protected var columnTypeOptions: ColumnTypeOptions?) {

        /**
         * The view that can be used to display the column's information in the column type provider.
         */
        abstract fun getView(): View?

        /**
         * This function is called when the column changes its data value in a record. Its view is then updated
         * accordingly so that the view always displays a representation of the changed value.
         */
        abstract fun onDataChanged(
            newValue: JsonElement?,
            newAppBlanket: AppBlanket?,
            tableIdToRowUnit: Map<String, RowUnit>,
            json: Json
        )

        /** This method is called when the view that the renderer creates is paused; no-op by default */
        open fun onViewPaused() {
        }

        /**
         * This method is called when the column's permission changes. Its view is then updated
         * accordingly.
         */
        abstract fun onPermissionChanged()
    }

    /**
     * Hilt entry point that lets this non-injected base class fetch singleton-scoped dependencies
     * from the application context.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BaseColumnTypeProviderEntryPoint {
        fun rowRepository(): RowRepository
        fun tableRepository(): TableRepository
        fun tableDataManager(): TableDataManager
        fun exceptionLogger(): ExceptionLogger
        fun recordEventLogger(): RecordEventLogger
        fun columnTypeProviderFactory(): ColumnTypeProviderFactory
        fun columnDataProviderFactory(): ColumnDataProviderFactory
        fun sessionManager(): MobileSessionManager
    }

    /** Returns the default filter operator to be used when no known one is provided.  */
    // Also the fallback used by getHumanReadablePresetFilterOperatorName when the requested
    // operator is unknown or not a preset.
    open val defaultFilterOperator: FilterOperator
        get() = FilterOperator.EQUALS

    /** Returns the filter operator configs for this column.  */
    abstract fun getFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig>

    /**
     * Null by default, meaning the column type adds no extra operator options.
     */
    open val filterOperatorOptions: ApiFilterOperatorOptions?
        get() = null

    /**
     * Whether this column type supports the given `filterOperator`, according to the current
     * `typeOptions`.
     */
    fun isFilterOperatorSupported(
        filterOperator: FilterOperator?,
        typeOptions: ColumnTypeOptions?
    ): Boolean {
        // Computed on every call, so the answer follows the current typeOptions rather than a
        // cached set.
        val filterOperatorConfigs = getFilterOperatorConfigs(typeOptions)
        // A null operator is never a key here, so it is reported as unsupported.
        val isFilterOperatorSupported = filterOperatorConfigs.containsKey(filterOperator)
        if (!isFilterOperatorSupported) {
            // An unsupported operator is logged as non-fatal and still yields false rather than
            // throwing.
            exceptionLogger.reportNonFatalException(
                IllegalStateException("Unsupported filter operator: $filterOperator"), crashIfDebug = true
            )
        }
        return isFilterOperatorSupported
    }

    /** Given a filter operator, an input value, and an output value, return true if the output value
     * fulfills the conditions implied by the input using the provided operator.  */
    abstract fun evaluateFilter(
        filter: ColumnComparisonFilter,
        value: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        filterContext: FilterContext = FilterContext.Default
    ): Boolean

    /** Converts the java representation of the value to its json representation  */
    abstract fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement?

    /**
     * Returns true if CellValue can only be understood in the context of an app blanket. Default
     * returns false but this method should be overridden by any column type providers that do
     * need appBlanket in order to understand the cell value.
     */
    open fun doesCellValueDependOnAppBlanket(opts: ColumnTypeOptions?): Boolean {
        // When true, callers need a non-null appBlanket to turn the cell value into text.
        return false
    }

    /** Given the opaque representation of a cell value, return its String representation.  */
    fun convertCellValueToString(
        cellValue: JsonElement?,
        opts: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>
    ): String {
        // String conversion lives in the column data provider for this type, so grid, card and
        // filter text all come from one place.
        return columnDataProviderFactory.dataProviderForColumn(columnType)
            .convertCellValueToString(
                cellValue,
                opts,
                appBlanket,
                tableIdToRowUnit,
                applicationContext
            )
    }

    /**
     * Reads the async state (e.g. a pending computed value) for one cell from the row repository.
     */
    fun getCellAsyncMetaData(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
    ): AsyncCellMetaData? {
        // Looked up on every call; nothing is cached on the provider.
        return rowRepository.getAsyncMetaDataForColumn(applicationId.stringValue, rowId.stringValue, columnId.stringValue)
    }

    /**
     * Each getter asks the entry point again, so the scoping of the bound dependency decides
     * whether the same instance comes back.
     */
    protected val columnTypeProviderFactory: ColumnTypeProviderFactory
        get() = entryPoint.columnTypeProviderFactory()

    protected val columnDataProviderFactory: ColumnDataProviderFactory
        get() = entryPoint.columnDataProviderFactory()

    protected val tableRepository: TableRepository
        get() = entryPoint.tableRepository()

    protected val rowRepository: RowRepository
        get() = entryPoint.rowRepository()

    val tableDataManager: TableDataManager
        get() = entryPoint.tableDataManager()

    private val recordEventLogger: RecordEventLogger
        get() = entryPoint.recordEventLogger()

    protected val exceptionLogger: ExceptionLogger
        get() = entryPoint.exceptionLogger()

    protected val sessionManager: MobileSessionManager
        get() = entryPoint.sessionManager()

    /**
     * Gets the Composable renderer for this column type.
     *
     * @param detailRendererConfig Configuration containing all the data needed to render the detail view
     * @return A ComposableDetailViewRenderer that can render the column in Compose
     */
    abstract fun getComposableDetailViewRenderer(
        detailRendererConfig: DetailRendererConfiguration
    ): ComposableDetailViewRenderer

    /** Gets the renderer of this column type's cell editor page element. */
    abstract fun createCellEditorRenderer(): InterfaceCellEditorRenderer

    /** Obtains the renderer for the detail view of the provided Column  */
    fun obtainDetailViewRenderer(
        context: AppCompatActivity,
        applicationId: ApplicationId,
        tableId: String,
        rowId: String,
        column: Column,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
    ): DetailViewRenderer {
        // Column ids arrive as plain strings; assertModelIdType turns them into typed ids for the
        // repository lookup.
        val columnId = column.id
        val initialValue = rowRepository.getCellValue(applicationId.stringValue, rowId, columnId)
        // Detail views always use the non-native updater with no pages context, so the non-fatal
        // combination check in obtainOnCellValueSetCallbackForModelIds never fires here.
        return obtainDetailViewRendererForDetailView(
            context, applicationId.stringValue, tableId, rowId, columnId, column.displayType,
            column.typeOptions, appBlanket, tableIdToRowUnit, initialValue,
            obtainOnCellValueSetCallback(
                applicationId.value, tableId, rowId, columnId, column.typeOptions,
                column.displayType, false, null
            )
        )
    }

    /** Returns the list of possible preset filter operator configs for the given type options.  */
    open fun getPresetFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        // Empty by default, so every lookup in getHumanReadablePresetFilterOperatorName falls back
        // to the generic "is" label.
        return LinkedHashMap()
    }

    /** For a given preset filter operator name (e.g. "is", in lowercase), look up its human readable
     * name (e.g. "is", "is any of, etc.).  */
    fun getHumanReadablePresetFilterOperatorName(
        opts: ColumnTypeOptions?,
        filterName: String?
    ): Int {
        // A null or unrecognised name leaves this null.
        var filterOperator = filterName?.let { FilterOperator.get(it) }
        // Operators that parse but are not presets for these options are discarded too, so the
        // lookup below only sees preset or default operators.
        if (filterOperator !in getPresetFilterOperatorConfigs(opts)) {
            filterOperator = null
        }
        if (filterOperator == null) {
            // Example: name "isAnyOf" with no matching preset becomes the default operator, EQUALS
            // unless overridden.
            filterOperator = defaultFilterOperator
        }
        // It's possible the backend sends us a filter operator name we don't recognize yet. As a
        // fallback, just use the default filter operator name for now.
        val result = getPresetFilterOperatorConfigs(opts)[filterOperator]?.labelRes ?: R.string.filter_operator_is
        // A string resource id, not text; the caller resolves it against resources.
        return result
    }

    /**
     * Binds the detail-view case: isViewFilterTokenEditor is always false here.
     */
    private fun obtainDetailViewRendererForDetailView(
        context: AppCompatActivity,
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        displayType: DisplayType?,
        opts: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        initialValue: JsonElement?,
        onValueChangeCallback: OnCellValueSetCallback
    ): DetailViewRenderer {
        return obtainDetailViewRenderer(
            context,
            applicationId,
            tableId,
            rowId,
            columnId,
            false,
            displayType,
            opts,
            appBlanket,
            tableIdToRowUnit,
            initialValue,
            onValueChangeCallback
        )
    }

    /** Obtains the renderer for the filter config view of the provided Column */
    open fun obtainDetailViewRendererForFilterConfig(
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
        filterOperatorData: FilterOperatorData
    ): DetailViewRenderer {
        // Filter editors have no row, so an empty row id is passed, and an empty column id when no
        // column is given.
        return obtainDetailViewRenderer(
            context,
            applicationId.stringValue,
            tableId,
            "",  // a filter editor is not bound to a row
            column?.id ?: "",
            isViewFilterTokenEditor = true,
            column?.displayType,
            opts,
            appBlanket,
            tableIdToRowUnit,
            initialValue,
            callback
        )
    }

    /** Obtains the renderer for the detail view of the provided Column */
    abstract fun obtainDetailViewRenderer(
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
    ): DetailViewRenderer

    /**
     * Obtain the on cell value set callback.
     *
     * This method can't be overridden; subclasses of this class override the abstract
     * obtainOnCellValueSetCallback taking model ids instead.
     */
    fun obtainOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?,
        useNativeUpdater: Boolean,
        pagesContext: ApiPagesContext? = null
    ): OnCellValueSetCallback {
        // assertModelIdType checks each raw string before the typed overload runs, so bad ids
        // surface here rather than deep in a subclass.
        return obtainOnCellValueSetCallbackForModelIds(
            applicationId.assertModelIdType(),
            tableId.assertModelIdType(),
            rowId.assertModelIdType(),
            columnId.assertModelIdType(),
            opts,
            displayType,
            useNativeUpdater,
            pagesContext
        )
    }

    fun obtainOnCellValueSetCallbackForModelIds(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?,
        useNativeUpdater: Boolean,
        pagesContext: ApiPagesContext? = null,
    ): OnCellValueSetCallback {
        // A pages context only makes sense with the native updater; the mismatch is reported as
        // fatal but execution still continues and the context is ignored.
        if (!useNativeUpdater && pagesContext != null) {
            exceptionLogger.reportFatalException(
                IllegalStateException("Not null pages context should only be used with native updater"),
                crashIfDebug = true
            )
        }
        // The flag alone picks the path, independent of whether pagesContext is set.
        return if (useNativeUpdater) {
            obtainNativeOnCellValueSetCallback(
                applicationId = applicationId.stringValue,
                tableId = tableId.stringValue,
                rowId = rowId.stringValue,
                columnId = columnId.stringValue,
                opts = opts,
                displayType = displayType,
                pagesContext = pagesContext
            )
        } else {
            // Dispatches to the protected abstract overload, not back to the public string
            // overload of the same name.
            obtainOnCellValueSetCallback(
                applicationId.stringValue,
                tableId.stringValue,
                rowId.stringValue,
                columnId.stringValue,
                opts,
                displayType
            )
        }
    }

    /**
     * Required for every subclass; this is the default, non-native write path.
     */
    protected abstract fun obtainOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?
    ): OnCellValueSetCallback

    /**
     * Default callback throws via error() when a value is set, so only subclasses that override
     * this may be asked for the native updater.
     */
    protected open fun obtainNativeOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?,
        pagesContext: ApiPagesContext?,
    ): OnCellValueSetCallback = OnCellValueSetCallback.create { _ ->
        error("Native on cell value set callback is not yet implemented for ${this::class.simpleName}")
    }

    /** Obtain the view of the provided column. This is the view that is shown in the column config
     * dropdown (if one exists).  */
    abstract fun getColumnConfigPreviewView(
        context: Context,
        parent: PercentFrameLayout,
        displayType: DisplayType?,
        opts: ColumnTypeOptions?,
    ): View?

    /**
     * Obtain the view of the provided cell for use in the expanded row on the record form.  This
     * returned view should not react to user changes in any ways.
     */
    abstract fun getCardView(
        context: Context, tableId: String, rowId: String?, columnId: String,
        cellValue: JsonElement?, opts: ColumnTypeOptions?, appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>
    ): View?

    /** Obtain the renderer for the creating a column of the provided Column  */
    abstract fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        configOpts: ColumnConfigRendererOptions,
    ): ColumnConfigRenderer?

    open fun canBeSorted(opts: ColumnTypeOptions?): Boolean {
        // Sortable unless a subclass opts out for the given options.
        return true
    }

    /**
     * Width in pixels the card view asks for this column's cell.
     */
    abstract fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int

    open fun getRecordItemCardHeight(opts: ColumnTypeOptions?, resources: Resources): Int {
        // Default card height comes from a dimension resource, so it scales with screen density.
        return resources.getDimensionPixelSize(R.dimen.record_item_default_row_height)
    }

    /** Returns a set of [SummaryFunctionInputType]s that this column can be used With as part of a
     * summary function.  */
    open fun getSupportedSummaryFunctionInputTypes(opts: ColumnTypeOptions?): Set<SummaryFunctionInputType> {
        // One shared immutable set returned to every caller; callers must not cast and mutate it.
        return DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES
    }

    companion object {
        const val TAG: String = "BaseColumnTypeProvider"

        private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES =
            setOf(SummaryFunctionInputType.DEFAULT)

    }

    /**
     * Wraps a value-set callback so each write is also reported through recordEventLogger, tagged
     * with this provider's columnType.
     */
    protected fun createLoggingCallbackWrapper(
        callback: OnCellValueSetCallback,
        rowId: String,
        columnId: String,
        displayType: DisplayType?
    ): LoggingValueSetCallback {
        return LoggingValueSetCallback(
            baseCallback = callback,
            recordEventLogger = recordEventLogger,
            rowId = rowId,
            columnId = columnId,
            columnType = columnType,
            displayType = displayType
        )
    }
}

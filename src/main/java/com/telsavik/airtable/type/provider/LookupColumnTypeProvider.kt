/*
 * Supplies card views, detail renderers, filter evaluation and filter and summary options for
 * lookup columns. A lookup cell value holds values keyed by foreign row id, plus an order of those
 * ids. Most methods read the result type from the column options, get that type's provider from
 * columnTypeProviderFactory and delegate to it, often after flattening the lookup value with
 * LookupColumnDataProvider.flatMapLookupCellValue. The set-value callback is a no-op and
 * conversion to JSON returns null. The nested detail renderer picks a delegate renderer once at
 * construction, then sends each data change to that delegate, to an attachment list, or to a text
 * view in its own frame. The companion decodes attachment and foreign-key lookup values and
 * returns an empty list or null when decoding fails.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.activeSessionEntryPoint
import com.telsavik.airtable.activity.appEntryPoint
import com.telsavik.airtable.activity.detail.attachment.list.CellAttachmentRecyclerView
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.dagger.getColumnTypeProvider
import com.telsavik.airtable.interfaces.usecase.LookupResolvedResultType
import com.telsavik.airtable.interfaces.usecase.ResolveLookupResultTypeUseCase
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnConfigRendererOptions
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.FilterComparisonValueType
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperator.HAS_ANY_OF
import com.telsavik.airtable.model.lib.api.FilterOperator.IS_EMPTY
import com.telsavik.airtable.model.lib.api.FilterOperator.IS_NONE_OF
import com.telsavik.airtable.model.lib.api.FilterOperator.IS_NOT_EMPTY
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.LookupCellValue.BaseLookupCellValue
import com.telsavik.airtable.model.lib.api.LookupCellValue.ForeignKeyLookupCellValue
import com.telsavik.airtable.model.lib.api.LookupCellValue.MultipleAttachmentLookupCellValue
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.columndataproviders.LookupColumnDataProvider
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.base.NoOpOnCellValueSetCallback
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.type.provider.renderer.compose.detail.UnknownComposableDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.lookup.CheckboxLookupComposableDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.lookup.ResultTypeLookupComposableDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.NonEditableLinkableTextComposableDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.createRendererStringConvertRawValueCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup.LookupInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.renderer.record.getCardView
import com.telsavik.airtable.type.provider.renderer.record.getDetailViewRendererForAggregatedFields
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement
import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * For now, assume it's read only
 */
@Reusable
class LookupColumnTypeProvider @Inject constructor(
    private val resolveLookupResultType: ResolveLookupResultTypeUseCase,
    @ApplicationContext applicationContext: Context,
    json: Json,
) : BaseColumnTypeProvider(ColumnType.LOOKUP, applicationContext, json) {

    /**
     * HAS_ANY_OF is also the first entry of the preset operator map below.
     */
    override val defaultFilterOperator: FilterOperator = HAS_ANY_OF

    /**
     * Tries four renderings in a fixed order: array-valued result types, array-variant types,
     * checkbox, then plain text. The first matching case wins.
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
    ): View? = opts?.resultType.run {
        // A null options object or a null result type falls back to UNKNOWN, so both factories
        // below still receive a type.
        this ?: ColumnType.UNKNOWN
    }.let { resultType ->
        val columnTypeProvider = columnTypeProviderFactory.provideColumnType(resultType)
        // The data provider for the result type decides whether the looked-up values are arrays
        // and whether an array-variant column type exists.
        val columnDataProvider = columnDataProviderFactory.dataProviderForColumn(resultType)
        // The variant is computed before the when so the second branch can compare it against
        // UNKNOWN.
        val arrayTypeVariantColumnType = columnDataProvider.getArrayTypeVariantColumnType(opts)

        when {
            // Array-valued results are flattened into one value and drawn by the result type's own
            // provider.
            columnDataProvider.isArrayTypeCellValue(opts) -> {
                columnTypeProvider.getCardView(
                    context = context,
                    tableId = tableId,
                    rowId = rowId,
                    columnId = columnId,
                    cellValue = LookupColumnDataProvider.flatMapLookupCellValue(
                        cellValue = cellValue,
                    ),
                    opts = opts,
                    appBlanket = appBlanket,
                    tableIdToRowUnit = tableIdToRowUnit,
                )
            }
            // When no array value applies but a variant type exists, the variant's provider draws
            // the flattened value instead of the result type's provider.
            arrayTypeVariantColumnType != ColumnType.UNKNOWN -> {
                // The shadowed provider replaces the outer one only inside this branch. The
                // checkbox test below still sees the result type's provider.
                @Suppress("NAME_SHADOWING")
                val columnTypeProvider = columnTypeProviderFactory.provideColumnType(arrayTypeVariantColumnType)
                columnTypeProvider.getCardView(
                    context = context,
                    tableId = tableId,
                    rowId = rowId,
                    columnId = columnId,
                    cellValue = LookupColumnDataProvider.flatMapLookupCellValue(
                        cellValue = cellValue,
                    ),
                    opts = opts,
                    appBlanket = appBlanket,
                    tableIdToRowUnit = tableIdToRowUnit,
                )
            }
            // Checkbox results use the shared record card helper on the flattened value rather
            // than the checkbox provider's own card view.
            columnTypeProvider is CheckboxColumnTypeProvider -> {
                com.telsavik.airtable.type.provider.renderer.record.getCardView(
                    context = context,
                    cellValue = LookupColumnDataProvider.flatMapLookupCellValue(
                        cellValue = cellValue
                    ),
                    opts = opts,
                    columnTypeProvider = columnTypeProvider,
                )
            }
            else -> {
                // Every other type is shown as plain text. Here the unflattened lookup value goes
                // to convertCellValueToString.
                ProviderViewUtils.simpleTextCardView(
                    context = context,
                    string = convertCellValueToString(
                        cellValue = cellValue,
                        opts = opts,
                        appBlanket = appBlanket,
                        tableIdToRowUnit = tableIdToRowUnit,
                    )
                )
            }
        }
    }

    override fun createCellEditorRenderer(): InterfaceCellEditorRenderer {
        // The same renderer object is returned on every call.
        return LookupInterfaceCellEditorRenderer
    }

    override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int {
        // The width is fixed and does not depend on the options.
        return 75
    }

    override fun getComposableDetailViewRenderer(
        detailRendererConfig: DetailRendererConfiguration,
    ): ComposableDetailViewRenderer {
        // The use case decides which result category applies from the column's type options. The
        // when has no else branch, so each category it returns maps to exactly one renderer.
        return when (val resultType = resolveLookupResultType(detailRendererConfig.column.typeOptions)) {
            LookupResolvedResultType.Unknown -> UnknownComposableDetailViewRenderer()
            // Checkbox lookups get a dedicated renderer built from the whole configuration.
            LookupResolvedResultType.Checkbox -> CheckboxLookupComposableDetailViewRenderer(detailRendererConfig)
            is LookupResolvedResultType.ResultType ->
                ResultTypeLookupComposableDetailViewRenderer(
                    resultTypeComposableDetailViewRenderer = resultType.resultTypeProvider.getComposableDetailViewRenderer(
                        detailRendererConfig
                    ),
                )
            // Text results are shown as non-editable text whose links stay usable. Raw values are
            // turned into strings by callbacks built from the same configuration.
            LookupResolvedResultType.Text -> NonEditableLinkableTextComposableDetailViewRenderer(
                callbacks = createRendererStringConvertRawValueCallbacks(
                    detailRendererConfig,
                ),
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
        initialDisplayType: DisplayType?,
        opts: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        initialValue: JsonElement?,
        callback: OnCellValueSetCallback,
    ): BaseColumnTypeProvider.DetailViewRenderer {
        // Builds a new renderer on every call. This provider is passed so the renderer can fall
        // back to its string conversion, together with the factories and Json it needs to pick a
        // delegate.
        return LookupDetailViewRenderer(
            context,
            applicationId,
            tableId,
            rowId,
            columnId,
            isViewFilterTokenEditor,
            initialDisplayType,
            opts,
            appBlanket,
            tableIdToRowUnit,
            initialValue,
            this,
            columnDataProviderFactory,
            columnTypeProviderFactory,
            json,
            callback,
        )
    }

    /**
     * The returned no-op callback carries the table, row and column ids. When a no-op callback
     * reaches LookupDetailViewRenderer, that renderer reads these ids back through getModelIdInfo
     * to set up the attachment list.
     */
    override fun obtainOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?,
    ): NoOpOnCellValueSetCallback {
        // no op
        return NoOpOnCellValueSetCallback(tableId, rowId, columnId)
    }

    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        configOpts: ColumnConfigRendererOptions,
    ): ColumnConfigRenderer {
        // Lookup columns get the shared renderer that offers no configuration.
        return ProviderShared.getNoConfigurationColumnConfigRenderer()
    }

    override fun getRecordItemCardHeight(options: ColumnTypeOptions?, resources: Resources): Int {
        // With null options the height comes from the UNKNOWN provider. Otherwise the result
        // type's provider decides it.
        val resultType = if (options != null) options.resultType else ColumnType.UNKNOWN
        return columnTypeProviderFactory.provideColumnType(resultType)
            .getRecordItemCardHeight(options, resources)
    }

    override fun getPresetFilterOperatorConfigs(
        columnTypeOptions: ColumnTypeOptions?,
    ): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        // A linked map keeps insertion order, so the operators appear as is, is not, is empty, is
        // not empty. All four compare against multiple foreign keys.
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
     * Decodes the lookup value and asks the result type's provider to test each looked-up value.
     * The filter passes if any one of them matches. Example: with foreignRowIdOrder [r1, r2] and
     * only r2's value matching, the loop checks r1, then r2, and returns true.
     */
    override fun evaluateFilter(
        filter: ColumnComparisonFilter,
        filterCellValue: JsonElement?,
        columnOpts: ColumnTypeOptions?,
        filterContext: FilterContext,
    ): Boolean {
        // A select lookup should behave just like a multiple select
        val resultColumnType = if (columnOpts?.resultType == ColumnType.SELECT) {
            // Only SELECT is remapped. Every other result type, including a null one, is passed
            // through unchanged.
            ColumnType.MULTI_SELECT
        } else {
            columnOpts?.resultType
        }

        // A JSON null is treated the same as an absent value.
        val rawLookupValue = filterCellValue
            ?.takeUnless { it is JsonNull }
            ?.let {
                try {
                    // kotlinx SerializationException extends IllegalArgumentException, so
                    // malformed lookup JSON lands in this catch. It yields null, which is then
                    // treated as empty.
                    json.decodeFromJsonElement<BaseLookupCellValue>(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }

        // The provider is resolved before the empty check because both paths delegate to it.
        val resultTypeColumnTypeProvider = columnTypeProviderFactory.provideColumnType(resultColumnType)

        // A value counts as empty when it is missing, failed to decode, has a null values map, or
        // has an empty one.
        val isEmpty = rawLookupValue == null ||
            rawLookupValue.valuesByForeignRowId.isNullOrEmpty()

        // Lookup value is null or empty
        if (isEmpty) {
            // Empty lookups are tested as a single null value, so IS_EMPTY and IS_NOT_EMPTY follow
            // the result type provider's rules for null.
            return resultTypeColumnTypeProvider.evaluateFilter(
                filter = filter,
                value = null,
                typeOptions = columnOpts,
                filterContext = filterContext,
            )
        }

        // Lookup has values
        val valuesToEvaluate = rawLookupValue?.foreignRowIdOrder ?: emptyList()
        // any stops at the first match. An id in the order with no entry in the map gives the
        // delegate a null value. A null foreignRowIdOrder gives an empty list, so the result is
        // false even when the map has entries.
        return valuesToEvaluate.any { foreignRowId ->
            resultTypeColumnTypeProvider.evaluateFilter(
                filter = filter,
                value = rawLookupValue?.valuesByForeignRowId?.get(foreignRowId),
                typeOptions = columnOpts,
                filterContext = filterContext,
            )
        }
    }

    override fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement? {
        // The current lookup implementation is read-only.
        return null
    }

    override fun getColumnConfigPreviewView(
        context: Context,
        previewContainer: PercentFrameLayout,
        initialDisplayType: DisplayType?,
        columnTypeOptions: ColumnTypeOptions?,
    ): View? {
        // Lookup columns show no preview in column configuration.
        return null
    }

    /**
     * Detail view for one lookup cell. It either wraps a renderer for the result type or draws
     * into its own FrameLayout: attachments as a list, everything else as text.
     */
    class LookupDetailViewRenderer(
        private val context: AppCompatActivity,
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        isViewFilterTokenEditor: Boolean,
        initialDisplayType: DisplayType?,
        opts: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        initialValue: JsonElement?,
        private val lookupColumnTypeProvider: LookupColumnTypeProvider,
        columnDataProviderFactory: ColumnDataProviderFactory,
        columnTypeProviderFactory: ColumnTypeProviderFactory,
        private val json: Json,
        private val callback: OnCellValueSetCallback,
    ) : BaseColumnTypeProvider.DetailViewRenderer(
        applicationId,
        tableId,
        columnId,
        isViewFilterTokenEditor,
        opts) {

        /**
         * This stays null when no branch in init applies. onDataChanged and getView then fall back
         * to mView.
         */
        private var resultTypeDetailViewRenderer: BaseColumnTypeProvider.DetailViewRenderer? = null
        /**
         * mView is declared above the init block so that it already exists when init calls
         * onDataChanged. Moving it below init would leave it unset at that call.
         */
        private val mView = FrameLayout(context)

        init {
            // The nullable result type is passed straight to both factories here, unlike
            // getCardView, which substitutes UNKNOWN first.
            val columnDataProvider = columnDataProviderFactory.dataProviderForColumn(opts?.resultType)
            val columnTypeProvider = columnTypeProviderFactory.provideColumnType(opts?.resultType)

            resultTypeDetailViewRenderer = when {
                // Attachment providers skip this branch even when their values are arrays. This
                // leaves them to the attachment path in onDataChanged.
                columnTypeProvider !is MultipleAttachmentColumnTypeProvider &&
                    columnDataProvider.isArrayTypeCellValue(opts) -> {
                    columnTypeProvider.obtainDetailViewRenderer(
                        context,
                        applicationId = applicationId,
                        tableId,
                        rowId,
                        columnId,
                        isViewFilterTokenEditor,
                        initialDisplayType,
                        opts,
                        appBlanket,
                        tableIdToRowUnit,
                        LookupColumnDataProvider.flatMapLookupCellValue(
                            cellValue = initialValue,
                        ),
                        callback,
                    )
                }
                // The variant is computed again here rather than stored.
                columnDataProvider.getArrayTypeVariantColumnType(opts) != ColumnType.UNKNOWN -> {
                    // The variant's provider comes from the app entry point, not from the injected
                    // factory.
                    val arrayTypeVariantColumnTypeProvider = context.appEntryPoint.getColumnTypeProvider(
                        columnDataProvider.getArrayTypeVariantColumnType(opts)
                    )
                    arrayTypeVariantColumnTypeProvider.obtainDetailViewRenderer(
                        context,
                        applicationId = applicationId,
                        tableId,
                        rowId,
                        columnId,
                        isViewFilterTokenEditor,
                        initialDisplayType,
                        opts,
                        appBlanket,
                        tableIdToRowUnit,
                        LookupColumnDataProvider.flatMapLookupCellValue(
                            cellValue = initialValue,
                        ),
                        callback,
                    )
                }
                // Checkbox results get the aggregated-fields detail renderer, fed with the
                // flattened value.
                columnTypeProvider is CheckboxColumnTypeProvider -> {
                    getDetailViewRendererForAggregatedFields(
                        context = context,
                        applicationId = ApplicationId(applicationId),
                        tableId = tableId,
                        columnId = columnId,
                        isViewFilterTokenEditor = isViewFilterTokenEditor,
                        opts = opts,
                        initialValue = LookupColumnDataProvider.flatMapLookupCellValue(
                            cellValue = initialValue,
                        ),
                        columnTypeProvider = columnTypeProvider,
                        tableIdToRowUnit = tableIdToRowUnit,
                        json = json,
                    )
                }
                else -> null
            }

            // The first value goes through onDataChanged, so it follows the same routing as later
            // updates.
            onDataChanged(initialValue, appBlanket, tableIdToRowUnit, json)
            onPermissionChanged()
        }

        override fun getView(): View {
            // The delegate's view takes precedence whenever a delegate exists.
            return resultTypeDetailViewRenderer?.getView() ?: mView
        }

        override fun onDataChanged(
            newValue: JsonElement?,
            newAppBlanket: AppBlanket?,
            tableIdToRowUnit: Map<String, RowUnit>,
            json: Json,
        ) {
            // columnTypeOptions comes from the base renderer, which received opts in the
            // constructor.
            val opts = columnTypeOptions
            // The attachment check runs before the delegate check. The frame is cleared and
            // rebuilt on every change, so old attachment views do not pile up.
            if (opts != null && opts.resultType == ColumnType.MULTIPLE_ATTACHMENT) {
                mView.removeAllViews()
                updateDataForAttachments(newValue)
            }
            else if (resultTypeDetailViewRenderer != null) {
                // Like init, the delegate always gets the flattened value, never the raw lookup
                // structure.
                resultTypeDetailViewRenderer!!.onDataChanged(
                    LookupColumnDataProvider.flatMapLookupCellValue(cellValue = newValue),
                    newAppBlanket,
                    tableIdToRowUnit,
                    json
                )
            } else {
                // Without a delegate, the provider converts the raw lookup value to one string.
                val newStr: String = lookupColumnTypeProvider.convertCellValueToString(
                    cellValue = newValue,
                    opts = opts,
                    appBlanket = newAppBlanket,
                    tableIdToRowUnit = tableIdToRowUnit,
                )
                // A frame holding exactly one TextView is reused by replacing its text. Any other
                // content is cleared and replaced with a new text view.
                if (mView.getChildCount() == 1 && mView.getChildAt(0) is TextView) {
                    val detailValueTextView = mView.getChildAt(0) as TextView
                    detailValueTextView.text = newStr
                } else {
                    mView.removeAllViews()
                    val view: TextView = ProviderViewUtils.simpleTextDetailView(context, newStr)
                    view.setLinksClickable(true)
                    // Linkify.ALL turns web addresses, email addresses and phone numbers in the
                    // text into links.
                    view.setAutoLinkMask(Linkify.ALL)
                    // Selectable text lets the user copy the looked-up value.
                    view.setTextIsSelectable(true)
                    mView.addView(view)
                }
            }
        }

        override fun onPermissionChanged() {
        }

        /**
         * Called only after onDataChanged has cleared mView, so each call adds at most one child.
         */
        private fun updateDataForAttachments(cellValue: JsonElement?) {
            val emptyTextView: TextView = ProviderViewUtils.simpleTextDetailView(context, "")

            val imageUrls = getLookupAttachments(cellValue, json)
            // With no attachments, an empty text view is added to the frame.
            if (imageUrls.isEmpty()) {
                mView.addView(emptyTextView)
                return
            }

            // With any callback that is not a no-op, nothing is added and the frame stays empty.
            if (!callback.isNoOp()) {
                return
            } else {
                // checkNotNull throws IllegalStateException with this message when the no-op
                // callback has no model ids.
                val noOpCallbackModelIdInfo: OnCellValueSetCallback.ModelIdInfo = checkNotNull(
                    callback.getModelIdInfo(),
                    lazyMessage = { "No-op callbacks must include model data" },
                )
                val tableId: String = noOpCallbackModelIdInfo.tableId
                val rowId: String = noOpCallbackModelIdInfo.rowId
                val columnId: String = noOpCallbackModelIdInfo.columnId

                // The list is built in code, so no XML attributes are passed.
                val recyclerView = CellAttachmentRecyclerView(context, null)

                // The presenter comes from the active session, so this path needs an active
                // session on the activity.
                val cellAttachmentPresenter =
                    context.activeSessionEntryPoint.cellAttachmentPresenter()

                // initialize runs before updateAttachments, giving the presenter its view, ids and
                // callback before it receives any attachments.
                cellAttachmentPresenter.initialize(
                    view = recyclerView,
                    tableId = tableId,
                    rowId = rowId,
                    columnId = columnId,
                    callback = callback,
                    onPendingAttachmentsChanged = {},
                )
                cellAttachmentPresenter.updateAttachments(attachments = imageUrls)
                // The list spans the frame's width and is only as tall as its content.
                recyclerView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                mView.addView(recyclerView)
            }
        }
    }

    companion object {

        /**
         * This set is returned when no column options are available to ask a result type provider.
         */
        private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES = setOf(SummaryFunctionInputType.DEFAULT)

        /**
         * Flattens a multiple-attachment lookup into one list in foreignRowIdOrder. Example: order
         * [a, b], where a holds two attachments and b holds one, gives three attachments with a's
         * two first.
         */
        fun getLookupAttachments(
            cellValue: JsonElement?,
            json: Json,
        ): List<Attachment> {
            val lookupAttachments = try {
                cellValue?.let {
                    json.decodeFromJsonElement<MultipleAttachmentLookupCellValue?>(
                        cellValue
                    )
                }
            } catch (e: Exception) {
                // Any exception during decoding makes the function return an empty list.
                return emptyList()
            }

            // A null cell value, a JSON value that decodes to null, or a missing values map all
            // give an empty list.
            if (lookupAttachments?.valuesByForeignRowId == null) {
                return emptyList()
            }

            val imageUrls = mutableListOf<Attachment>()
            // A null order adds nothing. Ids without an entry in the map are skipped.
            lookupAttachments.foreignRowIdOrder?.forEach { key ->
                lookupAttachments.valuesByForeignRowId?.get(key)?.let { imageUrls.addAll(it) }
            }
            return imageUrls
        }

        fun getForeignKeyLookupCellValue(
            cellValue: JsonElement?,
            json: Json,
        ): ForeignKeyLookupCellValue? {
            // Returns null for a null cell value. Only SerializationException is caught here,
            // unlike getLookupAttachments, which catches every exception.
            return try {
                cellValue?.let {
                    json.decodeFromJsonElement<ForeignKeyLookupCellValue?>(
                        cellValue
                    )
                }
            } catch (e: SerializationException) {
                null
            }
        }
    }

    override fun getFilterOperatorConfigs(
        columnOpts: ColumnTypeOptions?,
    ): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        // The full operator list comes from the result type's provider, unlike the fixed
        // foreign-key presets above.
        val columnTypeProvider = columnTypeProviderFactory.provideColumnType(columnOpts?.resultType)
        return columnTypeProvider.getFilterOperatorConfigs(columnOpts)
    }

    override fun getSupportedSummaryFunctionInputTypes(columnOpts: ColumnTypeOptions?): Set<SummaryFunctionInputType> {
        // With options present the result type's provider decides. With null options the default
        // set is returned.
        return columnOpts?.let {
            columnTypeProviderFactory.provideColumnType(
                columnType = it.resultType
            ).getSupportedSummaryFunctionInputTypes(it)
        } ?: DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES
    }
}

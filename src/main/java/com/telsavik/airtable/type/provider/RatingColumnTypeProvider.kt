/*
 * Handles rating cells end to end: it turns stored JSON into an integer rating for display, and
 * turns the user's taps back into JSON cell values. Card and detail screens both show a
 * CustomizableRatingBar whose value comes from getAsNumber. In the detail screen, a tap becomes a
 * string, which convertJavaRepresentationToJsonElement turns into a JSON number or null. That
 * value then goes to an OnCellValueSetCallback. One kind of callback updates the local table model
 * and then ModelSyncApi, while the native kind writes through CellValueRepository. Filters compare
 * cell and filter values as BigDecimal, and a missing or non-numeric value counts as zero.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout

import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.CustomizableRatingBar
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.lib.kotlinxjson.asBigDecimalOrNull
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
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RatingComposeDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.rendererRatingCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating.RatingInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.evaluateNumericFilter
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int

import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * The provider keeps no per-cell mutable state, so an injected instance can be reused. Per-row
 * state lives in the RatingDetailViewRenderer instances it creates.
 */
@Reusable
class RatingColumnTypeProvider @Inject constructor(
    @ApplicationContext context: Context,
    private val cellValueRepository: CellValueRepository,
    json: Json
) : BaseColumnTypeProvider(ColumnType.RATING, context, json) {

    override fun createCellEditorRenderer(): InterfaceCellEditorRenderer {
        // Returned without being constructed, so every caller gets the same renderer object.
        return RatingInterfaceCellEditorRenderer
    }

    override fun getDesiredCellWidthForCardView(typeOptions: ColumnTypeOptions?): Int {
        // The width is fixed and ignores typeOptions, so a column with a larger max gets the same
        // card width as one with a small max.
        return 140
    }

    override fun getComposableDetailViewRenderer(
        detailRendererConfig: DetailRendererConfiguration,
    ): ComposableDetailViewRenderer {
        // Callbacks are built from this provider, the configuration's callback and the column's
        // typeOptions, so the compose renderer uses the same conversions as the view-based
        // renderer below.
        return RatingComposeDetailViewRenderer(
            rendererRatingCallbacks = rendererRatingCallbacks(
                this,
                detailRendererConfig.callback,
                detailRendererConfig.column.typeOptions,
            )
        )
    }

    /**
     * Only non-empty strings that parse as decimals become JSON numbers. For example "4" gives
     * JsonPrimitive(4), while "", "abc", null or an Int such as 4 all give null. That is why the
     * detail renderer passes newValue.toString() rather than the Int itself.
     */
    override fun convertJavaRepresentationToJsonElement(valueAsStandardType: Any?): JsonElement? {
        return when (valueAsStandardType) {
            is String -> {
                if (valueAsStandardType.isEmpty()) {
                    null
                } else {
                    valueAsStandardType.toBigDecimalOrNull()?.let { JsonPrimitive(it) }
                }
            }
            else -> null
        }
    }

    override fun getCardView(
        context: Context, tableId: String, rowId: String?, columnId: String,
        value: JsonElement?, typeOptions: ColumnTypeOptions?, appBlanket: AppBlanket?, tableIdToRowUnit: Map<String, RowUnit>
    ): View {
        // Color and icon come from typeOptions. When typeOptions is null, the same ModelUtils
        // helpers receive null, as does the detail renderer.
        val color = ModelUtils.getRatingColor(context, typeOptions?.color)
        val iconDrawable = ModelUtils.getRatingIconDrawableResource(typeOptions?.icon)
        // Built read-only: the detail renderer passes true and a change listener in the positions
        // where this passes false and null. A missing max becomes 0.
        return CustomizableRatingBar(
            context,
            false,
            false,
            typeOptions?.max ?: 0,
            color,
            iconDrawable,
            false,
            null
        ).also {
            it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Set after construction through getAsNumber, so an empty, JsonNull or unparsable cell
            // shows as 0.
            it.value = getAsNumber(value)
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
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        initialValue: JsonElement?,
        callback: OnCellValueSetCallback,
    ): DetailViewRenderer {
        // rowId and displayType are not forwarded, and the provider's own json instance is passed
        // in.
        return RatingDetailViewRenderer(
            context, applicationId, tableId, columnId, isViewFilterTokenEditor, typeOptions, appBlanket, tableIdToRowUnit, initialValue, json, callback
        )
    }

    /**
     * Declared inner so that the rating bar's listener and onDataChanged can call the provider's
     * convertJavaRepresentationToJsonElement and getAsNumber.
     */
    inner class RatingDetailViewRenderer constructor(
        context: Activity,
        applicationId: String,
        tableId: String,
        columnId: String,
        isViewFilterTokenEditor: Boolean,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        initialValue: JsonElement?,
        json: Json,
        private val onCellValueSetCallback: OnCellValueSetCallback,
    ) : DetailViewRenderer(applicationId, tableId, columnId, isViewFilterTokenEditor, typeOptions) {
        /**
         * This must stay declared above the init block: Kotlin runs property initializers and init
         * blocks in source order, and init reads ratingBar through onDataChanged and
         * onPermissionChanged.
         */
        private val ratingBar = CustomizableRatingBar(
            context,
            true,
            isViewFilterTokenEditor,
            typeOptions?.max ?: 0,
            ModelUtils.getRatingColor(context, typeOptions?.color),
            ModelUtils.getRatingIconDrawableResource(typeOptions?.icon),
            typeOptions?.shouldPreventRatingDetailViewFromBeingSetToZeroByUser ?: false,
            { newValue ->
                // A rating of zero clears the cell
                val json = if (newValue == 0) {
                    // convertJavaRepresentationToJsonElement(null) returns null, so the callback
                    // receives a null value.
                    convertJavaRepresentationToJsonElement(null)
                } else {
                    // For example, a tap on the fourth icon gives "4", then JsonPrimitive(4).
                    convertJavaRepresentationToJsonElement(newValue.toString())
                }
                // Only the value is put into the metadata; no other builder fields are set here.
                onCellValueSetCallback.onCellValueSet(
                    OnCellValueSetCallback.Metadata.Builder()
                        .setValue(json)
                        .build()
                )
            }
        ).also {
            it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        init {
            // The stored value is shown first, and then edit permission is applied to the same
            // bar.
            onDataChanged(initialValue, appBlanket, tableIdToRowUnit, json)
            onPermissionChanged()
        }

        override fun getView(): View {
            return ratingBar
        }

        override fun onDataChanged(
            newValue: JsonElement?,
            newAppBlanket: AppBlanket?,
            tableIdToRowUnit: Map<String, RowUnit>,
            json: Json,
        ) {
            // Only the value is used; the blanket, row units and json arguments are ignored for
            // ratings.
            ratingBar.value = getAsNumber(newValue)
        }

        override fun onPermissionChanged() {
            // If the table cannot be found, the method returns without calling setCanEdit, so the
            // bar keeps whatever edit state it already had.
            val table = tableRepository.getTable(ApplicationId(applicationId), assertModelIdType(tableId, TableId::class.java))
                ?: return
            val isEditable =
                tableDataManager.canCurrentUserUpdateCellsInColumn(ApplicationId(applicationId), table, ColumnId(columnId), isViewFilterTokenEditor)
            // The answer depends on the current user and on whether this is a view filter token
            // editor.
            ratingBar.setCanEdit(isEditable)
        }
    }

    override fun obtainNativeOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        typeOptions: ColumnTypeOptions?,
        displayType: DisplayType?,
        pagesContext: ApiPagesContext?,
    ): OnCellValueSetCallback {
        // Unlike obtainOnCellValueSetCallback, this writes straight to CellValueRepository with
        // the pages context. It does not update tableDataManager and has no logging wrapper.
        return OnCellValueSetCallback.create { metadata ->
            cellValueRepository.setPrimitiveCellValue(
                applicationId,
                tableId,
                rowId,
                columnId,
                pagesContext,
                metadata?.value,
            )
        }
    }

    override fun obtainOnCellValueSetCallback(
        applicationId: String, tableId: String, rowId: String, columnId: String,
        typeOptions: ColumnTypeOptions?, displayType: DisplayType?,
    ): OnCellValueSetCallback {
        // The logging wrapper gets rowId, columnId and displayType for its records. The inner
        // callback does the actual write.
        return createLoggingCallbackWrapper(OnCellValueSetCallback.create { metadata ->
            val json: JsonElement? = metadata?.value
            // The local model is updated before the change is sent through ModelSyncApi, so the UI
            // reflects the new rating without waiting for sync.
            tableDataManager.replaceCellValue(ApplicationId(applicationId), tableId, RowId(rowId), ColumnId(columnId), json ?: JsonNull, true)
            // Sync receives the raw value, which may be null, while the local model above was
            // given JsonNull in its place.
            ModelSyncApi.setPrimitiveCellValue(applicationId, tableId, rowId, columnId, json)
        }, rowId, columnId, displayType)

    }

    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        columnConfigRendererOptions: ColumnConfigRendererOptions,
    ): ColumnConfigRenderer {
        // Rating columns offer no extra configuration screen here, so the shared no-configuration
        // renderer is returned.
        return ProviderShared.getNoConfigurationColumnConfigRenderer()
    }

    override fun getColumnConfigPreviewView(context: Context, parent: PercentFrameLayout, displayType: DisplayType?, typeOptions: ColumnTypeOptions?): View? {
        // No preview is shown for this column type.
        return null
    }

    override fun evaluateFilter(
        filter: ColumnComparisonFilter, value: JsonElement?, typeOptions: ColumnTypeOptions?, filterContext: FilterContext
    ): Boolean {
        // Operators outside the configured set fail the filter at once and are never passed to
        // evaluateNumericFilter.
        if (!isFilterOperatorSupported(filter.operator, typeOptions)) return false
        // A missing or non-numeric value on either side becomes zero. For example, a filter value
        // of 3 and an empty cell reach evaluateNumericFilter as 3 and 0. This also means an empty
        // cell and a stored 0 look the same at this point.
        return evaluateNumericFilter(
            filter.operator,
            filter.value?.asBigDecimalOrNull() ?: BigDecimal.ZERO,
            value?.asBigDecimalOrNull() ?: BigDecimal.ZERO,
            exceptionLogger
        )
    }

    override fun getSupportedSummaryFunctionInputTypes(typeOptions: ColumnTypeOptions?): Set<SummaryFunctionInputType> {
        // Every call returns the same HashSet instance, so callers must treat it as read-only.
        return DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES
    }

    override fun getFilterOperatorConfigs(typeOptions: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        // Every call returns the same LinkedHashMap instance, so callers must treat it as
        // read-only.
        return FILER_OPERATOR_CONFIGS
    }

    /**
     * Null and JsonNull give 0, and arrays or objects also give 0. A primitive is parsed from its
     * content, so both 3 and "3" give 3. Content such as "2.5" or "abc" throws
     * NumberFormatException, which is reported through exceptionLogger and then gives 0.
     */
    fun getAsNumber(value: JsonElement?): Int {
        return if (value == null || value is JsonNull) {
            0
        } else if (value is JsonPrimitive) {
            try {
                value.int
            } catch (e: NumberFormatException) {
                exceptionLogger.reportFatalException(e)
                0
            }
        } else 0
    }

    companion object {
        /**
         * A HashSet keeps no order, so callers should not rely on the order in which these input
         * types come out.
         */
        private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES = hashSetOf(
            SummaryFunctionInputType.DEFAULT,
            SummaryFunctionInputType.PRIMITIVE,
            SummaryFunctionInputType.NUMERIC,
        )

        /**
         * linkedMapOf keeps insertion order, so operators appear in the order listed here. The six
         * comparison operators take a RATING comparison value, and the two emptiness checks take
         * EMPTY.
         */
        private val FILER_OPERATOR_CONFIGS = linkedMapOf(
            FilterOperator.EQUALS to FilterOperatorConfig(
                labelRes = R.string.filter_operator_number_equal,
                comparisonValueType = FilterComparisonValueType.RATING,
            ),
            FilterOperator.NOT_EQUALS to FilterOperatorConfig(
                labelRes = R.string.filter_operator_number_not_equal,
                comparisonValueType = FilterComparisonValueType.RATING,
            ),
            FilterOperator.LESS_THAN to FilterOperatorConfig(
                labelRes = R.string.filter_operator_number_less_than,
                comparisonValueType = FilterComparisonValueType.RATING,
            ),
            FilterOperator.GREATER_THAN to FilterOperatorConfig(
                labelRes = R.string.filter_operator_number_greater_than,
                comparisonValueType = FilterComparisonValueType.RATING,
            ),
            FilterOperator.LESS_THAN_OR_EQUAL_TO to FilterOperatorConfig(
                labelRes = R.string.filter_operator_number_less_than_or_equal,
                comparisonValueType = FilterComparisonValueType.RATING,
            ),
            FilterOperator.GREATER_THAN_OR_EQUAL_TO to FilterOperatorConfig(
                labelRes = R.string.filter_operator_number_greater_than_or_equal,
                comparisonValueType = FilterComparisonValueType.RATING,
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

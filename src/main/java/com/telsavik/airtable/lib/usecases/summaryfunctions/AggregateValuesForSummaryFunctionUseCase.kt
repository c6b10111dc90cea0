package com.telsavik.airtable.lib.usecases.summaryfunctions

import android.content.Context
import com.telsavik.airtable.core.lib.columntypes.summaryfunctions.SummaryFunction
import com.telsavik.airtable.core.lib.columntypes.summaryfunctions.getSupportedSummaryFunction
import com.telsavik.airtable.core.lib.columntypes.summaryfunctions.SummaryInputTypeValue
import com.telsavik.airtable.core.lib.columntypes.summaryfunctions.SummaryOutputTypeValue
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType
import com.telsavik.airtable.model.lib.column.columndataproviders.DateColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.LookupColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiAttachmentColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.RichTextColumnDataProvider
import com.telsavik.airtable.model.lib.tools.json.flattenDeep
import com.telsavik.airtable.model.lib.utils.formulaicConvertValueToNumber
import com.telsavik.airtable.model.lib.utils.convertErrorOrSpecialFormulaicValueToString
import com.telsavik.airtable.model.lib.utils.formulaicValueHasSpecialValue
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Turns raw per-record cell values into the typed input each summary function expects, filters out
 * cells with no visible content, and dispatches on the function's input type.
 */
class AggregateValuesForSummaryFunctionUseCase @Inject constructor(
    private val isCellValueEmptyOfVisibleContent: IsCellValueEmptyOfVisibleContentUseCase,
    private val dateColumnDataProvider: DateColumnDataProvider,
    private val json: Json,
    @ApplicationContext private val context: Context,
) {
    /**
     * Computes an aggregate value from an array of values and a [SummaryFunctionType]
     *
     * @param summaryFunctionType The [SummaryFunctionType] of the aggregation to be performed
     * @param columnType The column type of the field that the [values] are for
     * @param columnTypeOptions Column Type Options are needed for resolving result types and dates
     * @param values Raw JSON values for each record in a table for the column the SF is being
     * applied to. Note that these SHOULD NOT be pre-processed prior to being passed in, such as
     * pre-flattening for SFs on Select or Formulaic field types or pre-mapping field values to
     * [kotlin.Number] types for SFs that take numeric inputs. This is because the default
     * SFs ([SummaryFunctionInputType.DEFAULT]) need access to the raw cell value as well as the
     * denominator used for getting a % empty
     *
     * @return The aggregated [SummaryOutputTypeValue], or null if the [summaryFunctionType] is not
     * supported or the values could not be aggregated
     */
    operator fun invoke(
        summaryFunctionType: SummaryFunctionType,
        columnType: ColumnType,
        columnTypeOptions: ColumnTypeOptions?,
        values: List<JsonElement>,
    ): SummaryOutputTypeValue? {
        // Unsupported summary function types produce no result rather than an error.
        val summaryFunction = summaryFunctionType.getSupportedSummaryFunction()
            ?: return null

        var localValues: List<JsonElement?> = values
        val isDefaultInputType = summaryFunction.inputType == SummaryFunctionInputType.DEFAULT
        var mutatedColumnType = columnType

        // Need to check the highest level of the array to determine which rows are empty before
        // generating the denominator for DEFAULT functions
        var totalCellCount = localValues.size

        // DEFAULT functions skip flattening so the denominator and present values stay one entry
        // per record, which a percent-empty figure needs.
        if (!isDefaultInputType && columnType.isFormulaicOrSelect) {
            localValues = if (columnType == ColumnType.LOOKUP) {
                // Lookup values need to be flat-mapped such that all of their primitive
                // values are visible to the aggregate functions
                values.map { LookupColumnDataProvider.flatMapLookupCellValue(it) }
            } else {
                localValues
            }

            // Flatten arrays for formulaic or select fields i.e [1], [2] reduces to [1, 2]
            localValues = localValues.flatMap { it.flattenDeep() }
            // After flattening, values are judged by the formula or lookup result type, falling
            // back to the column's own type when no options are given.
            mutatedColumnType = columnTypeOptions?.resultType ?: columnType

            // Primitive functions use the flattened values for the denominator
            if (summaryFunction.inputType == SummaryFunctionInputType.PRIMITIVE) {
                // PRIMITIVE functions count flattened values, e.g. records [1,2] and [3] give a
                // denominator of 3 instead of 2.
                totalCellCount = localValues.size
            }
        }

        // Remove cell values that are empty of visible content, e.g. unchecked checkboxes
        val presentValues =
            localValues.filter { !isCellValueEmptyOfVisibleContent(it, mutatedColumnType, columnTypeOptions) }
                .requireNoNulls()

        // The emptiness filter removes nulls, so requireNoNulls above should not throw.
        @Suppress("OPT_IN_USAGE")
        return when (summaryFunction.inputType) {
            SummaryFunctionInputType.NUMERIC -> {
                aggregateValuesForNumericInput(summaryFunction, presentValues)
            }
            SummaryFunctionInputType.PRIMITIVE -> {
                aggregateValuesForPrimitiveInput(
                    summaryFunction,
                    presentValues,
                    mutatedColumnType,
                    totalCellCount,
                )
            }
            SummaryFunctionInputType.ATTACHMENT -> {
                aggregateValuesForAttachmentInput(summaryFunction, presentValues)
            }
            SummaryFunctionInputType.DATE -> {
                aggregateValuesForDateInput(summaryFunction, presentValues, columnTypeOptions)
            }
            SummaryFunctionInputType.DEFAULT -> {
                // Receives the unflattened record count plus the non-empty values, so empty share
                // is derived from the difference.
                aggregateValuesForDefaultInput(summaryFunction, totalCellCount, presentValues)
            }
            SummaryFunctionInputType.TIMELINE_UTILIZATION -> {
                // Timeline utilization is not aggregated here and always yields null.
                null
            }
        }
    }

    private fun aggregateValuesForDefaultInput(
        summaryFunction: SummaryFunction<*, *>,
        totalCellCount: Int,
        flattenValues: List<JsonElement>,
    ): SummaryOutputTypeValue? {
        val sfDefaultValue = SummaryInputTypeValue.Default(totalCellCount, flattenValues)
        // The cast is unchecked; it relies on the dispatch in invoke matching the function's input
        // type to this input class.
        @Suppress("UNCHECKED_CAST")
        val defaultFunction =
            summaryFunction as SummaryFunction<SummaryInputTypeValue.Default, SummaryOutputTypeValue>
        return defaultFunction.aggregate(sfDefaultValue)
    }

    private fun aggregateValuesForDateInput(
        summaryFunction: SummaryFunction<*, *>,
        flattenValues: List<JsonElement>,
        columnTypeOptions: ColumnTypeOptions?,
    ): SummaryOutputTypeValue? {
        // Without column type options dates cannot be resolved, so the result is null.
        if (columnTypeOptions == null) return null
        val dateValues = mutableListOf<ZonedDateTime>()
        for (flattenValue in flattenValues) {
            val dateValue = dateColumnDataProvider.convertCellValueToDateTime(flattenValue, columnTypeOptions)
            // Values that fail to convert to a date are skipped, not counted.
            dateValue?.let { dateValues.add(it) }
        }
        @Suppress("UNCHECKED_CAST")
        val dateFunction =
            summaryFunction as SummaryFunction<SummaryInputTypeValue.DateValue, SummaryOutputTypeValue>
        return dateFunction.aggregate(SummaryInputTypeValue.DateValue(dateValues))
    }

    private fun aggregateValuesForAttachmentInput(
        summaryFunction: SummaryFunction<*, *>,
        flattenValues: List<JsonElement>,
    ): SummaryOutputTypeValue? {
        // One cell can hold several attachments, so the function receives every attachment across
        // all cells.
        val allAttachments = flattenValues.flatMap { value ->
            MultiAttachmentColumnDataProvider.getAttachments(value, json)
        }
        @Suppress("UNCHECKED_CAST")
        val attachmentFunction =
            summaryFunction as SummaryFunction<SummaryInputTypeValue.AttachmentValue, SummaryOutputTypeValue>
        return attachmentFunction.aggregate(SummaryInputTypeValue.AttachmentValue(allAttachments))
    }

    private fun aggregateValuesForPrimitiveInput(
        summaryFunction: SummaryFunction<*, *>,
        flattenValues: List<JsonElement>,
        mutatedColumnType: ColumnType,
        totalCellCount: Int,
    ): SummaryOutputTypeValue? {
        // Inventoried aggregations/unique counts need to count an embedded document's
        // unique value i.e rich text and not its serialized string.
        val primitives = flattenValues.map { jsonValue: JsonElement ->
            if (formulaicValueHasSpecialValue(jsonValue)) {
                // Error or special formula values are replaced by their display strings, so unique
                // counts group them by visible text.
                JsonPrimitive(
                    value = convertErrorOrSpecialFormulaicValueToString(jsonValue, context.resources),
                )
            } else {
                if (mutatedColumnType == ColumnType.RICH_TEXT) {
                    val docValue =
                        RichTextColumnDataProvider.getDocumentValueFromCellValue(jsonValue)
                    // Rich text is compared by its document's hash, so identical documents count
                    // as one value; a missing document maps to 0.
                    JsonPrimitive(value = docValue?.hashCode() ?: 0)
                } else {
                    // This throws for arrays or objects, so non-rich-text values are expected to
                    // be primitives by this point.
                    jsonValue.jsonPrimitive
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        val primitiveFunction =
            summaryFunction as SummaryFunction<SummaryInputTypeValue.Primitive, SummaryOutputTypeValue>
        return primitiveFunction.aggregate(SummaryInputTypeValue.Primitive(totalCellCount, primitives))
    }

    private fun aggregateValuesForNumericInput(
        summaryFunction: SummaryFunction<*, *>,
        flattenValues: List<JsonElement>,
    ): SummaryOutputTypeValue? {
        // Conversion happens after the emptiness filter, so empty cells never reach the numeric
        // function.
        val numeric = SummaryInputTypeValue.Numeric(
            flattenValues.map { formulaicConvertValueToNumber(it) },
        )
        @Suppress("UNCHECKED_CAST")
        val numericFunction =
            summaryFunction as SummaryFunction<SummaryInputTypeValue.Numeric, SummaryOutputTypeValue>
        return numericFunction.aggregate(numeric)
    }
}

/*
 * Turns a summary function's result for a column into a displayable string, as either an Android
 * string resource or a plain string. The first invoke resolves a summary function type to a
 * supported function and hands off to the second. The second picks a formatter by the function's
 * format: the raw value with the function's suffix, column-aware text from a data provider for the
 * column type, a percentage, or a file size. A missing output, histogram and unknown formats fall
 * back to the no-result dash resource.
 */
package com.telsavik.airtable.core.lib.columntypes.usecases

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.core.lib.columntypes.summaryfunctions.convertBytesToPrettyString
import com.telsavik.airtable.core.lib.columntypes.summaryfunctions.getSupportedSummaryFunction
import com.telsavik.airtable.core.lib.columntypes.summaryfunctions.roundOffDecimalAsString
import com.telsavik.airtable.core.lib.columntypes.summaryfunctions.SummaryFunction
import com.telsavik.airtable.core.lib.columntypes.summaryfunctions.SummaryOutputTypeValue
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionType
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.utils.toJsonString

import dagger.Reusable

import javax.inject.Inject

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * The only state is the injected factory, which supplies a data provider per column type for
 * column-format output, so Dagger may reuse one instance.
 */
@Reusable
class FormatSummaryFunctionOutputAsStringUseCase @Inject constructor(
    private val columnDataProviderFactory: ColumnDataProviderFactory,
) {

    operator fun invoke(
        summaryFunctionType: SummaryFunctionType,
        outputValue: SummaryOutputTypeValue?,
        columnType: ColumnType,
        columnTypeOptions: ColumnTypeOptions?,
    ): DisplayableStringResource {
        // An unsupported type gives no function, so the dash is shown instead of any value.
        val summaryFunction = summaryFunctionType.getSupportedSummaryFunction()
            ?: return DisplayableStringResource.WithAndroidResId(R.string.summary_function_no_result_dash)
        return this(
            summaryFunction = summaryFunction,
            outputValue = outputValue,
            columnType = columnType,
            columnTypeOptions = columnTypeOptions
        )
    }

    operator fun invoke(
        summaryFunction: SummaryFunction<*, *>,
        outputValue: SummaryOutputTypeValue?,
        columnType: ColumnType,
        columnTypeOptions: ColumnTypeOptions?,
    ): DisplayableStringResource {
        // The branches are checked in order, and a null output is caught first, so every formatter
        // below receives a non-null value.
        return when {
            outputValue == null -> DisplayableStringResource.WithAndroidResId(R.string.summary_function_no_result_dash)
            summaryFunction.format == SummaryFunctionFormats.NONE -> formatForNoneFormat(summaryFunction, outputValue)
            summaryFunction.format == SummaryFunctionFormats.COLUMN_FORMAT -> formatForColumnFormat(
                summaryFunction,
                outputValue,
                columnType,
                columnTypeOptions,
            )
            summaryFunction.format == SummaryFunctionFormats.PERCENT -> formatForPercentFormat(summaryFunction, outputValue)
            summaryFunction.format == SummaryFunctionFormats.FILE_SIZE -> formatForFileSizeFormat(outputValue)
            // Histogram output has no single text form here, so it shows the same dash as an
            // unknown format.
            summaryFunction.format == SummaryFunctionFormats.HISTOGRAM -> DisplayableStringResource.WithAndroidResId(R.string.summary_function_no_result_dash)
            else -> DisplayableStringResource.WithAndroidResId(R.string.summary_function_no_result_dash)
        }
    }

    /**
     * Both NaN and infinity fail isFinite, so both show the infinity character here. Any other
     * value, including non-numeric ones, uses its stringValue with the function's suffix.
     */
    private fun formatForNoneFormat(
        summaryFunction: SummaryFunction<*, *>,
        outputValue: SummaryOutputTypeValue,
    ) = if (outputValue is SummaryOutputTypeValue.Numeric && !outputValue.value.isFinite()) {
        DisplayableStringResource.WithAndroidResId(R.string.summary_function_infinity_character)
    } else {
        summaryFunction.formatWithSuffix(outputValue.stringValue)
    }

    /**
     * This requires a Numeric output, because any other type fails the cast with a
     * ClassCastException. The number is treated as a byte count and turned into a readable size.
     */
    private fun formatForFileSizeFormat(
        outputValue: SummaryOutputTypeValue,
    ) = outputValue.let { it as SummaryOutputTypeValue.Numeric }
        .let { DisplayableStringResource.WithPlainString(it.value.convertBytesToPrettyString()) }

    private fun formatForPercentFormat(
        summaryFunction: SummaryFunction<*, *>,
        outputValue: SummaryOutputTypeValue,
    ): DisplayableStringResource {
        // This has the same Numeric requirement as the file-size format, so a non-numeric output
        // throws here.
        val formattedNumberWithPercentage = outputValue.let { it as SummaryOutputTypeValue.Numeric }
            .let {
                when {
                    it.value.isInfinite() -> DisplayableStringResource.WithAndroidResId(R.string.summary_function_infinity_character)
                    // NaN is shown as zero percent, by passing "0" to the percent-suffix resource.
                    it.value.isNaN() -> DisplayableStringResource.WithAndroidResId(R.string.summary_function_percent_suffix, "0")
                    else -> {
                        // Timeline utilization uses a pattern with no decimal places. Every other
                        // function keeps up to two decimal places. The quoted % in both patterns
                        // is literal text after a space.
                        val pattern = if (summaryFunction.type == SummaryFunctionType.TIMELINE_UTILIZATION) {
                            "0 '%'" // Does not show any value after decimal since the value is expected to be a whole number
                        } else {
                            "#.## '%'"
                        } // Trims fractional values beyond 2 digits after decimal e.g. 2.55556% becomes 2.56% and 2.10000 becomes 2.1%
                        DisplayableStringResource.WithPlainString(it.value.roundOffDecimalAsString(pattern = pattern, multiplier = 100))
                    }
                }
            }
        return formattedNumberWithPercentage
    }

    /**
     * Infinity shows the infinity character, but NaN shows the dash here, unlike the none format.
     * Finite numbers are run through the column type's data provider, so they read like cells of
     * that column, with the function's suffix added.
     */
    private fun formatForColumnFormat(
        summaryFunction: SummaryFunction<*, *>,
        outputValue: SummaryOutputTypeValue,
        columnType: ColumnType,
        columnTypeOptions: ColumnTypeOptions?,
    ): DisplayableStringResource {
        if (outputValue is SummaryOutputTypeValue.Numeric) {
            return when {
                outputValue.value.isInfinite() -> DisplayableStringResource.WithAndroidResId(R.string.summary_function_infinity_character)
                outputValue.value.isNaN() -> DisplayableStringResource.WithAndroidResId(R.string.summary_function_no_result_dash)
                else -> summaryFunction.formatWithSuffix(
                    columnDataProviderFactory.dataProviderForColumn(columnType = columnType).convertCellValueToString(
                        cellValue = castOutValueToAbstractJsonElement(outputValue),
                        typeOptions = columnTypeOptions,
                        appBlanket = null
                    )
                )
            }
        } else {
            // Non-numeric outputs such as dates skip the infinity and NaN checks. None and
            // Histogram reach the provider as JsonNull.
            return summaryFunction.formatWithSuffix(
                columnDataProviderFactory.dataProviderForColumn(columnType = columnType).convertCellValueToString(
                    cellValue = castOutValueToAbstractJsonElement(outputValue),
                    typeOptions = columnTypeOptions,
                    appBlanket = null
                )
            )
        }
    }

    /**
     * Converts a summary output value into the JSON element expected by column data providers.
     */
    private fun castOutValueToAbstractJsonElement(value: SummaryOutputTypeValue?): JsonElement {
        // Numbers become JSON numbers and dates become their JSON string form. Null, None and
        // Histogram carry no value and become JsonNull. This when has no else branch, so any new
        // SummaryOutputTypeValue subtype must be added here before the code compiles.
        return when (value) {
            is SummaryOutputTypeValue.Numeric -> JsonPrimitive(value.value)
            is SummaryOutputTypeValue.DateValue -> JsonPrimitive(value.value.toJsonString())
            null, SummaryOutputTypeValue.None, SummaryOutputTypeValue.Histogram -> JsonNull
        }
    }

}

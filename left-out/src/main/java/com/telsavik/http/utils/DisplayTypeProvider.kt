/*
 * Maps an API column type and its optional type options to the display type used by the model
 * layer. Most column types map one to one. TEXT, NUMBER, FORMULA and COMPUTATION also read one
 * type option to pick a narrower display type: validator name, number format, formula display type
 * or computation type. A null typeOptions, or a null result from valueOrNull, falls through to
 * that branch's default.
 */
package com.telsavik.http.utils

import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.http.models.ApiColumnType
import com.telsavik.http.models.ApiColumnTypeOptions
import com.telsavik.http.models.ApiComputationType
import com.telsavik.http.models.ApiFormulaDisplayType
import com.telsavik.http.models.ApiNumberFormat
import com.telsavik.http.models.ApiTextValidatorName
import com.telsavik.http.models.common.valueOrNull

object DisplayTypeProvider {
    /**
     * The when is exhaustive over ApiColumnType, so a new enum constant stops compilation until it
     * is given a display type here.
     */
    fun getDisplayType(
        columnType: ApiColumnType,
        typeOptions: ApiColumnTypeOptions?,
    ): DisplayType {
        return when (columnType) {
            // UNKNOWN columns fall back to plain TEXT instead of failing.
            ApiColumnType.UNKNOWN -> DisplayType.TEXT

            ApiColumnType.TEXT -> {
                // Only the EMAIL and URL validators change the display; any other validator, or
                // none, gives TEXT.
                when (typeOptions?.validatorName?.valueOrNull()) {
                    ApiTextValidatorName.EMAIL -> DisplayType.EMAIL
                    ApiTextValidatorName.URL -> DisplayType.URL
                    else -> DisplayType.TEXT
                }
            }

            ApiColumnType.MULTILINE_TEXT -> DisplayType.MULTILINE_TEXT

            ApiColumnType.NUMBER -> {
                when (typeOptions?.format?.valueOrNull()) {
                    ApiNumberFormat.INTEGER, ApiNumberFormat.DECIMAL -> DisplayType.NUMBER
                    ApiNumberFormat.CURRENCY -> DisplayType.CURRENCY
                    // PERCENT and PERCENT_V2 map to separate legacy and new percent display types,
                    // so later code can still tell the two formats apart.
                    ApiNumberFormat.PERCENT -> DisplayType.LEGACY_PERCENT
                    ApiNumberFormat.PERCENT_V2 -> DisplayType.NEW_PERCENT
                    ApiNumberFormat.DURATION -> DisplayType.DURATION
                    // A missing or unrecognised format is shown as a plain number
                    else -> DisplayType.NUMBER
                }
            }

            ApiColumnType.RATING -> DisplayType.RATING
            ApiColumnType.MULTI_SELECT -> DisplayType.MULTI_SELECT
            ApiColumnType.SELECT -> DisplayType.SELECT
            ApiColumnType.FOREIGN_KEY -> DisplayType.FOREIGN_KEY
            ApiColumnType.DATE -> DisplayType.DATE
            ApiColumnType.PHONE -> DisplayType.PHONE
            ApiColumnType.MULTIPLE_ATTACHMENT -> DisplayType.MULTIPLE_ATTACHMENT
            ApiColumnType.CHECKBOX -> DisplayType.CHECKBOX
            // A formula whose display type is CREATED_TIME or LAST_MODIFIED_TIME shows as that
            // timestamp; every other formula stays FORMULA.
            ApiColumnType.FORMULA -> when (typeOptions?.displayType?.valueOrNull()) {
                ApiFormulaDisplayType.CREATED_TIME -> DisplayType.CREATED_TIME
                ApiFormulaDisplayType.LAST_MODIFIED_TIME -> DisplayType.LAST_MODIFIED_TIME
                else -> DisplayType.FORMULA
            }
            ApiColumnType.ROLLUP -> DisplayType.ROLLUP
            ApiColumnType.COUNT -> DisplayType.COUNT
            ApiColumnType.LOOKUP -> DisplayType.LOOKUP
            ApiColumnType.AUTO_NUMBER -> DisplayType.AUTO_NUMBER
            ApiColumnType.BARCODE -> DisplayType.BARCODE
            ApiColumnType.COLLABORATOR -> DisplayType.COLLABORATOR
            ApiColumnType.MULTI_COLLABORATOR -> DisplayType.MULTI_COLLABORATOR
            ApiColumnType.RICH_TEXT -> DisplayType.RICH_TEXT
            ApiColumnType.BUTTON -> DisplayType.BUTTON
            // Computation types other than the three listed are resolved by calling again as
            // FORMULA with the same options. For example, a computation with displayType
            // CREATED_TIME yields CREATED_TIME, and one with no options yields FORMULA. The
            // recursion is one level deep, because the FORMULA branch never calls back.
            ApiColumnType.COMPUTATION -> when (typeOptions?.computationType?.valueOrNull()) {
                ApiComputationType.CREATED_BY -> DisplayType.CREATED_BY
                ApiComputationType.LAST_MODIFIED_BY -> DisplayType.LAST_MODIFIED_BY
                ApiComputationType.EXTERNAL_SYNC_SOURCE -> DisplayType.EXTERNAL_SYNC_SOURCE
                else -> getDisplayType(
                    columnType = ApiColumnType.FORMULA,
                    typeOptions = typeOptions,
                )
            }
        }
    }
}

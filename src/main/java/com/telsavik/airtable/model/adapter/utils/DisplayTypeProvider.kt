/*
 * Maps an API column type and its optional type options to a model display type. Most types map
 * one to one. TEXT, NUMBER, FORMULA and COMPUTATION instead read one options field to choose a
 * subtype, and fall back to a default when the options or that field are missing.
 */
package com.telsavik.airtable.model.adapter.utils

import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.http.models.ApiColumnType
import com.telsavik.http.models.ApiColumnTypeOptions
import com.telsavik.http.models.ApiComputationType
import com.telsavik.http.models.ApiFormulaDisplayType
import com.telsavik.http.models.ApiNumberFormat
import com.telsavik.http.models.ApiTextValidatorName
import com.telsavik.http.models.common.valueOrNull

object DisplayTypeProvider {
  fun getDisplayType(
    columnType: ApiColumnType,
    typeOptions: ApiColumnTypeOptions?,
  ): DisplayType {
    // With no else branch, every ApiColumnType value needs its own case for this when to compile.
    return when (columnType) {
      ApiColumnType.UNKNOWN -> DisplayType.TEXT
      ApiColumnType.ASYNC_TEXT -> DisplayType.AI_TEXT
      // Only the EMAIL and URL validators change the result; any other or missing validator keeps
      // TEXT.
      ApiColumnType.TEXT ->
        when (typeOptions?.validatorName?.valueOrNull()) {
          ApiTextValidatorName.EMAIL -> DisplayType.EMAIL
          ApiTextValidatorName.URL -> DisplayType.URL
          else -> DisplayType.TEXT
        }
      ApiColumnType.MULTILINE_TEXT -> DisplayType.MULTILINE_TEXT
      // INTEGER, DECIMAL and a missing format all give NUMBER.
      ApiColumnType.NUMBER ->
        when (typeOptions?.format?.valueOrNull()) {
          ApiNumberFormat.INTEGER, ApiNumberFormat.DECIMAL -> DisplayType.NUMBER
          ApiNumberFormat.CURRENCY -> DisplayType.CURRENCY
          // PERCENT and PERCENT_V2 map to separate legacy and new percent display types.
          ApiNumberFormat.PERCENT -> DisplayType.LEGACY_PERCENT
          ApiNumberFormat.PERCENT_V2 -> DisplayType.NEW_PERCENT
          ApiNumberFormat.DURATION -> DisplayType.DURATION
          else -> DisplayType.NUMBER
        }
      ApiColumnType.RATING -> DisplayType.RATING
      ApiColumnType.MULTI_SELECT -> DisplayType.MULTI_SELECT
      ApiColumnType.SELECT -> DisplayType.SELECT
      ApiColumnType.FOREIGN_KEY -> DisplayType.FOREIGN_KEY
      ApiColumnType.DATE -> DisplayType.DATE
      ApiColumnType.PHONE -> DisplayType.PHONE
      ApiColumnType.MULTIPLE_ATTACHMENT -> DisplayType.MULTIPLE_ATTACHMENT
      ApiColumnType.CHECKBOX -> DisplayType.CHECKBOX
      // Only the two time display types are split out; any other value stays FORMULA.
      ApiColumnType.FORMULA ->
        when (typeOptions?.displayType?.valueOrNull()) {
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
      // Other computation types recurse once as FORMULA with the same options, so a CREATED_TIME
      // displayType gives CREATED_TIME and null options give FORMULA.
      ApiColumnType.COMPUTATION ->
        when (typeOptions?.computationType?.valueOrNull()) {
          ApiComputationType.CREATED_BY -> DisplayType.CREATED_BY
          ApiComputationType.LAST_MODIFIED_BY -> DisplayType.LAST_MODIFIED_BY
          ApiComputationType.EXTERNAL_SYNC_SOURCE -> DisplayType.EXTERNAL_SYNC_SOURCE
          else -> getDisplayType(ApiColumnType.FORMULA, typeOptions)
        }
    }
  }
}

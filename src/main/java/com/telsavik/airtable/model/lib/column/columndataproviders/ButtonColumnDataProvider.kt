/*
 * Renders button cells as their label while keeping them computed and ungroupable. Cell JSON is
 * decoded as a ButtonCellValue by a companion extension. That extension falls back to a shared
 * default value, so a null, JSON null or undecodable cell never throws during conversion.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ButtonCellValue
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Button columns are computed and cannot be grouped.
 */
class ButtonColumnDataProvider(
  exceptionLogger: ExceptionLogger,
  json: Json
  ) : UngroupableColumnDataProvider(exceptionLogger, json) {


  override fun convertCellValueToString(
      cellValue: JsonElement?,
      typeOptions: ColumnTypeOptions?,
      appBlanket: AppBlanket?,
      tableIdToRowUnit: Map<String, RowUnit>,
      context: Context?,
  ) = cellValue.getButtonCellValue(json).label

  override val forType: ColumnType = ColumnType.BUTTON

  override val isComputed = true

    companion object {

        /**
         * Shared fallback returned for null, JSON null or undecodable cells. One instance serves
         * every such call.
         */
        private val DEFAULT_BUTTON_CELL_VALUE = ButtonCellValue("", null)

        /**
         * A public extension that works with any Json instance and never returns null. An
         * IllegalArgumentException from decoding becomes the default.
         */
        fun JsonElement?.getButtonCellValue(json: Json): ButtonCellValue {
            return try {
                this?.takeUnless { it is JsonNull }?.let {
                    json.decodeFromJsonElement<ButtonCellValue>(it)
                }
            } catch (e: IllegalArgumentException) {
                null
            } ?: DEFAULT_BUTTON_CELL_VALUE
        }
    }
}

/*
 * Turns barcode cells into text for display, grouping and sorting. Cell JSON is decoded as a
 * Barcode and its text is used. Null, JSON null or undecodable cells become an empty string. Group
 * keys store that string as both key and serialized value, and comparison is plain lexicographic.
 * A companion check reports whether a cell has no barcode text.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Barcode
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement

class BarcodeColumnDataProvider(
    exceptionLogger: ExceptionLogger,
    json: Json
) : ColumnDataProvider<String>(exceptionLogger, json) {

    override val forType: ColumnType = ColumnType.BARCODE

    override fun getCellValueAsGroupKey(
        jsonElement: JsonElement,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ): GroupKey<String> {
        // Relies on default arguments for the row-unit map and context, so only the cell's JSON
        // shapes the key.
        val cellValueAsString = convertCellValueToString(jsonElement, typeOptions, appBlanket)
        return GroupKey(
            keyValue = cellValueAsString,
            jsonValue = jsonElement,
            serializedValue = cellValueAsString
        )
    }

    override fun innerCompareGroupKey(
        groupKey1: GroupKey<String>,
        groupKey2: GroupKey<String>,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ): Int {
        // Uses case-sensitive String.compareTo, so "B" sorts before "a". Null keys count as empty
        // strings.
        return groupKey1.keyValue.orEmpty().compareTo(groupKey2.keyValue.orEmpty())
    }

    override fun convertCellValueToString(
        cellValue: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        context: Context?
    ): String {
        val barcode = try {
            cellValue
                .takeUnless { it == null || it is JsonNull }
                ?.let { json.decodeFromJsonElement<Barcode>(it) }
        } catch (e: IllegalArgumentException) {
            null
        }

        return barcode?.text.orEmpty()
    }

    companion object {
        /**
         * Decodes the cell the same way convertCellValueToString does. Returns true for a missing
         * or undecodable cell, and for a barcode whose text is null or empty.
         */
        fun isBarcodeValueEmpty(cellValue: JsonElement?, json: Json): Boolean {
            val barcode = try {
                cellValue
                    .takeUnless { it == null || it is JsonNull }
                    ?.let { json.decodeFromJsonElement<Barcode>(it) }
            } catch (e: IllegalArgumentException) {
                null
            }

            return barcode?.text.isNullOrEmpty()
        }
    }
}

/*
 * Builds group keys, ordering and display text for async text cells, whose JSON decodes to an
 * AsyncText carrying a value and possibly an error type. convertCellValueToString does the
 * decoding. Group keys reuse its string as both the key and the serialized value. Comparison uses
 * a natural sort that breaks ties on case. A companion helper decodes the same JSON again, only to
 * detect whether an error type is present.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AsyncText
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.utils.TextComparators
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.http.models.ApiAsyncCellErrorType
import dagger.Reusable
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement

@Reusable
class AsyncTextColumnDataProvider @Inject constructor(
    exceptionLogger: ExceptionLogger,
    textComparators: TextComparators,
    json: Json,
) : ColumnDataProvider<String>(exceptionLogger, json) {

    override val forType: ColumnType = ColumnType.ASYNC_TEXT

    /**
     * Built once per provider instance from the injected comparators, then reused for every
     * comparison.
     */
    private val naturalSortTiebreakOnCase = textComparators.naturalSortTiebreakOnCase()

    override fun getCellValueAsGroupKey(
        jsonElement: JsonElement,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ): GroupKey<String> {
        // Passing an empty row-unit map and a null context means the text comes only from the
        // cell's own JSON. Null or undecodable cells give an empty-string key, not a null key.
        val cellValueAsString = convertCellValueToString(jsonElement, typeOptions, appBlanket, emptyMap(), null)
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
        val text1 = groupKey1.keyValue
        val text2 = groupKey2.keyValue
        return naturalSortTiebreakOnCase.compare(text1, text2)
    }

    override fun convertCellValueToString(
        cellValue: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        context: Context?,
    ): String {
        // A missing cell, a JSON null, or a value that fails to decode as AsyncText
        // (IllegalArgumentException) yields null instead of throwing.
        val outputText = try {
            cellValue.takeUnless { it == null || it is JsonNull }?.let {
                json.decodeFromJsonElement<AsyncText>(it)
            }
        } catch (e: IllegalArgumentException) {
            null
        }

        // Decodes the cell a second time, only to learn whether an error type is set.
        val hasErrorType = isErrorType(cellValue, json)

        // Both branches return the value or an empty string, so a cell with an error type and no
        // value reads as empty.
        return if (hasErrorType && outputText?.value == null) {
            ""
        } else {
            return outputText?.value ?: ""
        }
    }

    companion object {
        fun isErrorType(cellValueJsonElement: JsonElement?, json: Json): Boolean {
            val errorType = getErrorType(cellValueJsonElement, json)
            return errorType != null
        }

        private fun getErrorType(cellValueJsonElement: JsonElement?, json: Json): ApiAsyncCellErrorType? {
            return try {
                cellValueJsonElement.takeUnless { it == null || it is JsonNull }
                    ?.let { json.decodeFromJsonElement<AsyncText>(it) }
            } catch (e: IllegalArgumentException) {
                null
            }?.errorType
        }
    }
}

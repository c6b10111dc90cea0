/*
 * Supports single-select columns, whose cell value is the id of one choice. Group keys hold that
 * id, and sorting follows the choice order in the column's type options. Text output looks the id
 * up in the choices to get its name. Choice positions are cached in the comparison context, which
 * sorting needs.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.kotlinxjson.asStringListOrEmpty
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import dagger.Reusable
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Dagger may reuse one instance across injections; the class holds no per-call fields, since sort
 * state lives in the comparison context.
 */
@Reusable
class SelectColumnDataProvider @Inject constructor(
    exceptionLogger: ExceptionLogger,
    json: Json
) : ColumnDataProvider<String?>(exceptionLogger, json) {
    override val forType: ColumnType = ColumnType.SELECT
    override fun getCellValueAsGroupKey(
        jsonElement: JsonElement,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ): GroupKey<String?> {
        // Arrays and objects give a null key, but the raw element is still kept as the JSON and
        // serialized value.
        val selectId = if (jsonElement is JsonPrimitive) jsonElement.asStringOrNull() else null
        return GroupKey(
            keyValue = selectId,
            jsonValue = jsonElement,
            serializedValue = jsonElement.toString()
        )
    }

    override fun innerCompareGroupKey(
        groupKey1: GroupKey<String?>,
        groupKey2: GroupKey<String?>,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ): Int {
        val index1 = getChoiceIndex(groupKey1.keyValue as String, typeOptions, comparisonContext, exceptionLogger)
        val index2 = getChoiceIndex(groupKey2.keyValue as String, typeOptions, comparisonContext, exceptionLogger)
        // Keys sort by choice position: with order [a, b, c], comparing c against a gives 2 - 0 =
        // 2, so c comes after a.
        return index1 - index2
    }

    override fun convertCellValueToString(
        cellValue: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        context: Context?
    ): String {
        val selectId = getSelectIdFromCellValue(cellValue)
        // An id missing from the choices, or absent options, gives an empty string.
        return typeOptions?.choices?.get(selectId)?.name ?: ""
    }

    override fun getArrayTypeVariantColumnType(typeOptions: ColumnTypeOptions?): ColumnType {
        // Several single-select values together are represented as a multi-select.
        return ColumnType.MULTI_SELECT
    }

    fun getSelectIdsFromCellValue(cellValue: JsonElement?): List<String> {
        // A null cell gives an empty list.
        return cellValue?.asStringListOrEmpty() ?: emptyList()
    }

    companion object {

        fun getSelectIdFromCellValue(cellValue: JsonElement?) = defaultCellValueToNullableString(cellValue)

        fun getChoiceIndex(
            choiceId: String,
            typeOptions: ColumnTypeOptions?,
            comparisonContext: ComparisonContext?,
            exceptionLogger: ExceptionLogger
        ): Int {
            // Without a context there is nowhere to cache indices, so every choice ranks as 0 and
            // all compare as equal.
            if (comparisonContext == null) {
                exceptionLogger.reportInfoMessage("Select column sort attempted with an empty comparison context.")
                return 0
            }
            comparisonContext.choiceIndicesByChoiceIds[choiceId]?.let {
                // Use the memoized version of the value
                return it
            }
            val choiceOrder = typeOptions?.choiceOrder ?: emptyList()
            // On a miss the cache is cleared and rebuilt from the current choice order, so it
            // holds only that order's positions.
            comparisonContext.choiceIndicesByChoiceIds.clear()
            choiceOrder.forEachIndexed { index, choiceId ->
                comparisonContext.choiceIndicesByChoiceIds[choiceId] = index
            }
            comparisonContext.choiceIndicesByChoiceIds[choiceId]?.let {
                return it
            }
            // An id that is not in the choice order ranks as 0 and rebuilds the cache on every
            // lookup.
            return 0
        }
    }
}

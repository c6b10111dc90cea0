/*
 * Supplies grouping and sorting for text columns. A cell's JSON becomes a group key that holds its
 * string content, and two keys are ordered by a natural-sort comparator that breaks ties on letter
 * case.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.utils.TextComparators
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

class TextColumnDataProvider constructor(
    exceptionLogger: ExceptionLogger,
    json: Json,
    textComparators: TextComparators,
) : ColumnDataProvider<String?>(
    exceptionLogger = exceptionLogger,
    json = json,
) {

    /**
     * Built once for each provider and reused by every key comparison.
     */
    private val naturalSortTiebreakOnCase = textComparators.naturalSortTiebreakOnCase()

    override val forType: ColumnType
        get() = ColumnType.TEXT

    /**
     * Only a JSON primitive yields a key value. An array or object leaves keyValue null, while
     * jsonValue and serializedValue still carry the whole element.
     */
    override fun getCellValueAsGroupKey(
        jsonElement: JsonElement,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ): GroupKey<String?> = GroupKey(
        keyValue = (jsonElement as? JsonPrimitive)?.asStringOrNull(),
        jsonValue = jsonElement,
        serializedValue = jsonElement.toString(),
    )

    /**
     * Null key values are compared as empty strings, so non-text cells sort together with blank
     * text instead of throwing.
     */
    override fun innerCompareGroupKey(
        groupKey1: GroupKey<String?>,
        groupKey2: GroupKey<String?>,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ) = naturalSortTiebreakOnCase.compare(groupKey1.keyValue.orEmpty(), groupKey2.keyValue.orEmpty())
}

/*
 * Base class for column types whose cells cannot be grouped. It reports canBeGrouped as false and
 * makes both grouping hooks throw, so callers must check canBeGrouped before they ask for a group
 * key or compare keys.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Superclass for columns that cannot be grouped
 */
abstract class UngroupableColumnDataProvider constructor(
    exceptionLogger: ExceptionLogger,
    json: Json,
) : ColumnDataProvider<Any>(
    exceptionLogger = exceptionLogger,
    json = json,
) {

    override fun getCellValueAsGroupKey(
        jsonElement: JsonElement,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ): GroupKey<Any> {
        // error throws IllegalStateException, and the message names the concrete subclass's column
        // type.
        error("${forType.serializedName} columns cannot be grouped")
    }

    override fun innerCompareGroupKey(
        groupKey1: GroupKey<Any>,
        groupKey2: GroupKey<Any>,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ): Int {
        // Unreachable for well-behaved callers, because no group keys of this type can be
        // produced.
        error("${forType.serializedName} columns cannot be grouped")
    }

    /**
     * Returns false for any type options, including null.
     */
    override fun canBeGrouped(columnTypeOptions: ColumnTypeOptions?): Boolean = false
}

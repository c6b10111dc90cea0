/*
 * Orders two group keys for one column type. Null key values are settled here. Only when both keys
 * are non-null is the comparison passed to the provider that the injected factory returns for that
 * type.
 */
package com.telsavik.airtable.model.lib.column

import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.columndataproviders.ComparisonContext
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import javax.inject.Inject

class ColumnDataProviderToolsImpl @Inject constructor(
    private val columnDataProviderFactory: ColumnDataProviderFactory,
) : ColumnDataProviderTools {

    override fun compareGroupKey(
        groupKey1: GroupKey<*>,
        groupKey2: GroupKey<*>,
        columnType: ColumnType,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?,
    ): Int {
        // Null key values sort before any non-null value.
        if (groupKey1.keyValue == null) {
            // Two null keys compare as equal and return 0.
            return if (groupKey2.keyValue == null) 0 else -1
        }
        // Here key1 is known to be non-null, so a null key2 sorts first and the result is 1.
        if (groupKey2.keyValue == null) {
            return 1
        }
        // For example, keys null and "A" already returned -1 above. Only pairs with two non-null
        // keys reach the provider's own comparison.
        return columnDataProviderFactory.dataProviderForColumn(columnType)
            .compareGroupKey(groupKey1, groupKey2, typeOptions, appBlanket, comparisonContext)
    }
}

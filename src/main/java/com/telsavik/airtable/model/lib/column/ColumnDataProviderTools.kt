package com.telsavik.airtable.model.lib.column

import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.columndataproviders.ComparisonContext
import com.telsavik.airtable.model.lib.vislist.group.GroupKey

/**
 * Functions that can be applied to groups across columns.
 */
interface ColumnDataProviderTools {

    /**
     * Strategy to compare a group key. Group keys are generic however, and each column type has their own comparison logic.
     */
    fun compareGroupKey(
        groupKey1: GroupKey<*>,
        groupKey2: GroupKey<*>,
        columnType: ColumnType,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ): Int
}

package com.telsavik.airtable.model.lib.column

import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider

/**
 * Provides column data provider per column type
 */
interface ColumnDataProviderFactory {

    /**
     * Provides a column data provider for a given columnType.
     */
    fun dataProviderForColumn(columnType: ColumnType?): ColumnDataProvider<*>
}

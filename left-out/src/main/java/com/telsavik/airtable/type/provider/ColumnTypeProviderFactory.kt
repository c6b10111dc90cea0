/*
 * Declares how a nullable column type is resolved to a column type provider.
 */
package com.telsavik.airtable.type.provider

import com.telsavik.airtable.model.api.ColumnType
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider

interface ColumnTypeProviderFactory {
    fun provideColumnType(
        columnType: ColumnType?,
    ): BaseColumnTypeProvider
}

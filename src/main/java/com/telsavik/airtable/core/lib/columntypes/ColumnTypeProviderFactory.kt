/*
 * Resolves a possibly null column type to the provider that handles it.
 */
package com.telsavik.airtable.core.lib.columntypes

import com.telsavik.airtable.model.lib.api.ColumnType

interface ColumnTypeProviderFactory {
    fun provideColumnType(columnType: ColumnType?): BaseColumnTypeProvider
}

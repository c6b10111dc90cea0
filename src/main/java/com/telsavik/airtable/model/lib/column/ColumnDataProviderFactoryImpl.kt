/*
 * Picks a column data provider from an injected map keyed by column type, and falls back to the
 * text provider when the type is null or has no entry.
 */
package com.telsavik.airtable.model.lib.column

import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import javax.inject.Inject
import javax.inject.Provider

class ColumnDataProviderFactoryImpl @Inject constructor(private val providers: Map<ColumnType, @JvmSuppressWildcards Provider<ColumnDataProvider<*>>>) :
    ColumnDataProviderFactory {

    /**
     * This is resolved at construction, so a missing TEXT entry makes creating the factory fail
     * instead of failing a later lookup.
     */
    private val defaultProvider = providers[ColumnType.TEXT]
        ?: throw IllegalStateException("Must provide a text column provider for default or unknown types")

    override fun dataProviderForColumn(columnType: ColumnType?): ColumnDataProvider<*> = (providers[columnType]
        ?: defaultProvider).get()
}

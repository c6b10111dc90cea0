/*
 * Picks a provider from an injected map keyed by column type, calling Provider.get() on each
 * request, with the UNKNOWN entry as the fallback.
 */
package com.telsavik.airtable.core.lib.columntypes

import com.telsavik.airtable.model.lib.api.ColumnType

import javax.inject.Inject
import javax.inject.Provider

class ColumnTypeProviderFactoryImpl @Inject constructor(
    private val typeProviders: Map<@JvmSuppressWildcards ColumnType, @JvmSuppressWildcards Provider<BaseColumnTypeProvider>>,
) : ColumnTypeProviderFactory {
    override fun provideColumnType(columnType: ColumnType?) =
        if (columnType == null) {
            typeProviders[ColumnType.UNKNOWN]?.get()
        } else {
            // A type with no binding falls back to UNKNOWN; if UNKNOWN has no binding either, the
            // lookup throws.
            typeProviders[columnType]?.get() ?: typeProviders[ColumnType.UNKNOWN]?.get()
        } ?: throw IllegalStateException("Unknown column type not bound")
}

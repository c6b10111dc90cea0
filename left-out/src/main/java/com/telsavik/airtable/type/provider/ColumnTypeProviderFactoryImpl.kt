/*
 * Resolves column types to injected providers, falling back to the UNKNOWN entry.
 */
package com.telsavik.airtable.type.provider

import com.telsavik.airtable.model.api.ColumnType
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider

import javax.inject.Inject
import javax.inject.Provider

class ColumnTypeProviderFactoryImpl @Inject constructor(
    private val typeProviders: Map<ColumnType, @JvmSuppressWildcards Provider<BaseColumnTypeProvider>>,
) : ColumnTypeProviderFactory {

    /**
     * A null type, or a type absent from the map, gets UNKNOWN's provider. If UNKNOWN is also
     * missing, the call throws, and Provider.get() is invoked on every call.
     */
    override fun provideColumnType(
        columnType: ColumnType?
    ): BaseColumnTypeProvider {
        // "UNKNOWN" will be our default column type provider,
        // throw according error in the case one's not bound
        return columnType
            ?.let { type: ColumnType ->
                typeProviders[type]?.get()
                    ?: typeProviders[ColumnType.UNKNOWN]?.get()
            }
            ?: typeProviders[ColumnType.UNKNOWN]?.get()
            ?: throw IllegalStateException("Unknown column type not bound")
    }
}

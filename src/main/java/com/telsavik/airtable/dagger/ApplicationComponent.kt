/*
 * Looks up the column type provider for a possibly null column type, using the factory from
 * typeProviderFactory.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.model.lib.api.ColumnType

fun AppAggregatorEntryPoint.getColumnTypeProvider(columnType: ColumnType?): BaseColumnTypeProvider {
	return typeProviderFactory().provideColumnType(columnType)
}

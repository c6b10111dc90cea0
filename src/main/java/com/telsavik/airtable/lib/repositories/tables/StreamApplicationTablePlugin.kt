/*
 * Turns an application's visible table order into a live list of table names. It does this by
 * joining the application stream with the locally loaded tables, which are keyed by application
 * and table id. The list keeps the order from visibleTableOrder.
 */
package com.telsavik.airtable.lib.repositories.tables

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.TableKey
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.tables.local.LocalTableRepository
import com.telsavik.airtable.model.lib.api.table
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal class StreamApplicationTablePlugin(
	private val applicationRepository: ApplicationRepository,
	private val localTableRepository: LocalTableRepository,
) : StreamApplicationTableDelegate {

	/**
	 * Nothing is emitted until the application is non-null and the table map has emitted once,
	 * because mapNotNull drops null applications. For order [a, b, c] with only a and c loaded, it
	 * emits the names of a then c, and distinctUntilChanged suppresses an equal list.
	 */
	override fun streamApplicationTableNames(applicationId: ApplicationId): Flow<List<String>> {
		return applicationRepository
			.streamApplicationById(applicationId)
			.mapNotNull { it?.visibleTableOrder }
			.combine(localTableRepository.tablesByKey) { order, tables ->
				// Tables that are not loaded locally are skipped
				order.mapNotNull { tableId ->
					tables[TableKey(applicationId, tableId.assertModelIdType<TableId>())]?.table()
				}.map { it.name }
			}
			.distinctUntilChanged()
	}
}

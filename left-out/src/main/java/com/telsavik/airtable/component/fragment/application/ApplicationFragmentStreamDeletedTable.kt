/*
 * Forwards every value of the repository's deleted-table flow for one table, with the application
 * id passed through assertModelIdType, into the given collector until that flow ends.
 */
package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun ApplicationFragment.streamDeletedTableFlow(
	collector: FlowCollector<Any?>,
	tableId: TableId,
	activeApplicationId: String
) {
	collector.emitAll(tableRepository.streamDeletedTable(activeApplicationId.assertModelIdType(), tableId))
}

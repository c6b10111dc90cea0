/*
 * Turns the nullable request metadata state into a stream of the foreign table's column order, and
 * restarts the repository stream whenever the metadata changes.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Provides a stream of column orders for the linked table.
 */
class StreamColumnOrderUseCase @Inject constructor(
	private val columnRepository: ColumnRepository,
) {
	/**
	 * Null metadata is skipped, so nothing emits until it is set. A null list becomes empty and
	 * null ids are dropped, so [c1, null, c2] gives [c1, c2].
	 */
	operator fun invoke(requestMetadataState: MutableStateFlow<RequestMetadata?>): Flow<List<ColumnId>> =
		requestMetadataState.filterNotNull().flatMapLatest { requestMetadata ->
			columnRepository.streamTableColumnOrder(
				applicationId = requestMetadata.applicationId,
				tableId = requestMetadata.foreignTableId,
			).map { columnIds ->
				columnIds.orEmpty().mapNotNull { it?.assertModelIdType<ColumnId>() }
			}
		}
}

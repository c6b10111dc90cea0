/*
 * Turns the row repository's stream of one row's value into a stream of that row's async cell
 * metadata keyed by column id.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Suppress("EXPERIMENTAL_API_USAGE")
@Reusable
class StreamRowAsyncMetaDataByColumnId @Inject constructor(
    private val rowRepository: RowRepository,
) {
    operator fun invoke(
        applicationId: ApplicationId,
        rowId: RowId,
    ): Flow<Map<ColumnId, AsyncCellMetaData>> {
        // Each emission is mapped on its own: a null row, or a row with no metadata map, becomes
        // an empty map, so collectors never receive null.
        return rowRepository
            .streamRowValue(applicationId, rowId)
            .map { it?.asyncCellMetadataByColumnId.orEmpty() }
    }
}

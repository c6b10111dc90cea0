/*
 * Filters a fixed list of sort specs against live column data. It streams the columns for the
 * specs' ids, and on each emission drops specs whose column is missing from the returned map.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.http.models.query.ApiQuerySortSpec
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Streams the given preset sort specs, keeping only those whose column exists.
 */
@Reusable
class StreamValidPresetSortSpecsUseCase @Inject constructor(
  private val columnRepository: ColumnRepository,
) {
  operator fun invoke(
    applicationId: ApplicationId,
    rawSortSpecs: List<ApiQuerySortSpec>,
  ): Flow<List<ApiQuerySortSpec>> {
    val columnIds = rawSortSpecs.map { it.columnId }
    // Filtering keeps the input order and any duplicates. For example, specs on columns A and B,
    // with only A present in the emitted map, yield just the A spec; an empty input yields empty
    // lists.
    return columnRepository.streamIdToColumns(applicationId, columnIds).map { columns ->
      rawSortSpecs.filter { sortSpec -> columns[sortSpec.columnId] != null }
    }
  }
}

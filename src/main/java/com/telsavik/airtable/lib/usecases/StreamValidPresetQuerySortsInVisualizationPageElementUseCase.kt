package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.http.models.query.ApiQuerySortSpec
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Preset sorts are sort specs that are defined at the [PageElement] level. Streams those whose
 * columns still exist, or an empty list when there is no page element.
 */
@Reusable
class StreamValidPresetQuerySortsInVisualizationPageElementUseCase @Inject constructor(
  private val streamValidPresetSortSpecs: StreamValidPresetSortSpecsUseCase,
) {
  operator fun invoke(
    applicationId: ApplicationId,
    pageElement: PageElement.ViewSwitcherEnabled?,
  ): Flow<List<ApiQuerySortSpec>> {
    // A null page element gets a single empty list and never touches the column repository.
    pageElement ?: return flowOf(emptyList())
    // For kanban and levels elements the manual sort column comes first, ahead of the query's own
    // sorts.
    val rawSortSpecs = pageElement.getPresetQuerySortsInVisualizationPageElement()
    // Sorts whose column no longer exists are filtered out downstream.
    return streamValidPresetSortSpecs(applicationId, rawSortSpecs)
  }
}

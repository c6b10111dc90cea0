package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.levels.LevelsConfig
import com.telsavik.airtable.model.lib.interfaces.levels.getConfigForLevel
import com.telsavik.http.models.common.valueOrEmpty
import com.telsavik.http.models.common.valueOrNull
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

/**
 * Returns the preset sort specs of this page element. For kanban and levels elements the manual
 * sort column, if any, comes first.
 */
internal fun PageElement.ViewSwitcherEnabled.getPresetQuerySortsInVisualizationPageElement(): List<ApiQuerySortSpec> {
  return when (this) {
    is PageElement.Calendar -> query.sorts.valueOrEmpty()
    is PageElement.Gallery -> query.sorts.valueOrEmpty()
    is PageElement.Inbox -> query.sorts.valueOrEmpty()
    is PageElement.Kanban -> buildList {
      // The manual sort column is added ascending ahead of the query sorts, so it takes priority.
      manualSortColumnId?.let { columnId ->
        add(ApiQuerySortSpec(columnId, true))
      }
      addAll(query.sorts.valueOrEmpty())
    }
    is PageElement.Levels -> {
      // Only the source level's config and query count; sorts defined on other levels are ignored.
      val manualSortColumnId = getManualSortColumnIdForLevelIfExists(levelsConfig, sourceLevel)
      // A source level with no query entry, or with unset sorts, contributes no sorts rather than
      // failing.
      val rawQuerySortSpecs = queryByLevel[sourceLevel]?.sorts?.valueOrNull()
      buildList {
        // With neither a manual sort column nor sorts the result is an empty list.
        manualSortColumnId?.let { columnId ->
          ApiQuerySortSpec(
            columnId,
            true,
          ).let { manualSort ->
            this.add(manualSort)
          }
        }
        rawQuerySortSpecs?.let { presetSorts: List<ApiQuerySortSpec> ->
          this.addAll(presetSorts)
        }
      }
    }
    is PageElement.Grid -> query.sorts.valueOrEmpty()
  }
}

/**
 * Returns null when the level has no config or its config has no manual sort column.
 */
private fun getManualSortColumnIdForLevelIfExists(
  levelsConfig: LevelsConfig,
  level: Level,
) = levelsConfig.getConfigForLevel(level)?.manualSortColumnId

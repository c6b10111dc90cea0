/*
 * Streams whether an expanded row opens a custom page that shows comments, either per level of a
 * levels page element or for one given page. Each overload streams pages from PageRepository and,
 * on every emission, scans the page's published layout for a row activity feed that has comments
 * enabled and reads the root row container's output. The V1 and V2 overloads run the same lookup
 * over their own config types.
 */
package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.layout.elements.levels.v1.LevelsPageElementV1Config
import com.telsavik.airtable.interfaces.layout.elements.levels.v2.LevelsPageElementV2Config
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.levels.LeafLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.levels.ParentLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.getConfigForLevel
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class StreamDoesExpandedRowSupportCommentsUseCase @Inject constructor(
    private val pageRepository: PageRepository,
) {

    /**
     * Yields one entry for every key of queryByLevel, so callers get a value for each level even
     * when it is false.
     */
    internal operator fun invoke(config: LevelsPageElementV1Config): Flow<Map<Level, Boolean>> {
        // Only Custom expanded rows carry a page id; tables with any other expanded-row kind never
        // reach the repository and resolve to false below.
        val expandedRowPageIds = config.element.expandedRowByTableId.values.mapNotNull {
            (it as? PageElementExpandedRow.Custom)?.pageId
        }

        // One stream covers every referenced page, and each emission rebuilds the whole map from
        // the latest page list.
        return pageRepository.streamPagesById(config.applicationId, expandedRowPageIds).map { pages ->
            val pageById = pages.associateBy { it.id }
            config.element.queryByLevel.keys.associateWith { level ->
                val levelConfig = config.element.levelsConfig.getConfigForLevel(level)
                // Leaf levels use the element's leaf table, parent levels their own table; any
                // other config type gives false for that level.
                val tableId = when (levelConfig) {
                    is LeafLevelConfig -> config.element.leafTableId
                    is ParentLevelConfig -> levelConfig.tableId
                    else -> return@associateWith false
                }
                val pageId = (config.element.expandedRowByTableId[tableId] as? PageElementExpandedRow.Custom)?.pageId
                // A level whose page is absent from this emission gets false rather than waiting
                // for it.
                val page = pageId?.let(pageById::get) ?: return@associateWith false
                // A feed only counts when its source row is this output, so a feed bound to
                // another row source does not enable comments.
                val rowInjectorOutputId = page.publishedLayout.rootRowContainer?.output?.id
                page.publishedLayout.layoutNodesById.values.any { node ->
                    node is PageElement.RowActivityFeed && !node.areCommentsDisabled && node.sourceRow.outputId == rowInjectorOutputId
                }
            }
        }
    }

    /**
     * Same steps as the V1 overload, applied to the V2 config.
     */
    operator fun invoke(config: LevelsPageElementV2Config): Flow<Map<Level, Boolean>> {
        val expandedRowPageIds = config.element.expandedRowByTableId.values.mapNotNull {
            (it as? PageElementExpandedRow.Custom)?.pageId
        }

        return pageRepository.streamPagesById(config.applicationId, expandedRowPageIds).map { pages ->
            val pageById = pages.associateBy { it.id }
            config.element.queryByLevel.keys.associateWith { level ->
                val levelConfig = config.element.levelsConfig.getConfigForLevel(level)
                val tableId = when (levelConfig) {
                    is LeafLevelConfig -> config.element.leafTableId
                    is ParentLevelConfig -> levelConfig.tableId
                    else -> return@associateWith false
                }
                val pageId = (config.element.expandedRowByTableId[tableId] as? PageElementExpandedRow.Custom)?.pageId
                val page = pageId?.let(pageById::get) ?: return@associateWith false
                val rowInjectorOutputId = page.publishedLayout.rootRowContainer?.output?.id
                page.publishedLayout.layoutNodesById.values.any { node ->
                    node is PageElement.RowActivityFeed && !node.areCommentsDisabled && node.sourceRow.outputId == rowInjectorOutputId
                }
            }
        }
    }

    /**
     * Checks one known page directly and emits a single Boolean for each emission of that page.
     */
    operator fun invoke(applicationId: ApplicationId, expandedRowPageId: PageId): Flow<Boolean> {
        return pageRepository.streamPageById(applicationId, expandedRowPageId).map { page ->
            val rowInjectorOutputId = page.publishedLayout.rootRowContainer?.output?.id

            page.publishedLayout.layoutNodesById.values.any { node ->
                node is PageElement.RowActivityFeed && !node.areCommentsDisabled && node.sourceRow.outputId == rowInjectorOutputId
            }
        }
    }
}

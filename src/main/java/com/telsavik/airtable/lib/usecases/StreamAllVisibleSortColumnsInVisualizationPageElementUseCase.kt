/*
 * Turns a view-switcher page element into a live list of visible columns. invoke streams the
 * source table and maps it to an ordered list of column IDs chosen by element kind. It then
 * streams the visible columns for those IDs. Both stages use transformLatest, so a new upstream
 * emission cancels the previous inner stream. For Levels elements the IDs combine the level's
 * display columns, or the table's primary column as a fallback, with prefix columns whose type or
 * result type is CHECKBOX, SELECT or COLLABORATOR.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.levels.LeafLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.LevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.getConfigForLevel
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Streams the visible columns of the given [pageElement], resolved against the query source table.
 */
@Reusable
class StreamAllVisibleSortColumnsInVisualizationPageElementUseCase @Inject constructor(
	private val tableRepository: TableRepository,
	private val columnRepository: ColumnRepository,
) {

	operator fun invoke(
		applicationId: ApplicationId,
		querySourceTableId: TableId,
		pageElement: PageElement.ViewSwitcherEnabled?,
	): Flow<List<Column>> {
		// A null element returns a single empty list without querying either repository.
		if (pageElement == null) {
			return flowOf(emptyList())
		}

		// Because the stage uses transformLatest, when the table re-emits, column IDs derived from
		// the previous table value stop flowing before new ones arrive.
		return tableRepository
			.streamTableOrNull(
				applicationId = applicationId,
				tableId = querySourceTableId,
			)
			.transformLatest { table ->
				emitAll(
					streamQueryContainerChildPageElementVisibleColumnIdsBySourceTable(
						applicationId = applicationId,
						pageElement = pageElement,
						querySourceTable = table,
					)
				)
			}
			.transformLatest { columnIdsToUse ->
				emitAll(
					columnRepository.streamVisibleColumns(
						applicationId = applicationId,
						columnIds = columnIdsToUse,
					)
				)
			}
	}

	private fun streamQueryContainerChildPageElementVisibleColumnIdsBySourceTable(
		applicationId: ApplicationId,
		pageElement: PageElement.ViewSwitcherEnabled,
		querySourceTable: Table?,
	): Flow<List<ColumnId>> {
		// A missing table yields an empty ID list, which is still passed on to
		// streamVisibleColumns downstream.
		if (querySourceTable == null) {
			return flowOf(emptyList())
		}

		// Gallery puts the title column first, and distinct keeps the first occurrence: title A
		// with non-title [B, A] gives [A, B]. Calendar and Kanban lists pass through without
		// removing duplicates.
		return when (pageElement) {
			is PageElement.Calendar -> flowOf(pageElement.visibleColumnIds)
			is PageElement.Kanban -> flowOf(pageElement.visibleColumnIds)
			is PageElement.Levels -> streamDisplayColumnIdsForLevel(
				applicationId = applicationId,
				levels = pageElement,
				querySourceTable = querySourceTable,
			)
			is PageElement.Gallery ->
				flowOf((listOf(pageElement.titleColumnId) + pageElement.nonTitleColumnIds).distinct())
			is PageElement.Inbox -> flowOf(pageElement.visibleColumnIds.distinct())
			is PageElement.Grid -> flowOf(pageElement.visibleColumnIds.distinct())
		}
	}

	internal fun streamDisplayColumnIdsForLevel(
		applicationId: ApplicationId,
		levels: PageElement.Levels,
		querySourceTable: Table,
	): Flow<List<ColumnId>> {
		val leafLevelConfig = levels.levelsConfig
		// The leaf level's config applies when the leaf table is the query source table. Otherwise
		// the config for sourceLevel applies, falling back to the leaf level when
		// getConfigForLevel returns null.
		val appliedConfig = when (levels.leafTableId) {
			querySourceTable.typedId -> leafLevelConfig.leafLevel
			else -> leafLevelConfig.getConfigForLevel(levels.sourceLevel) ?: leafLevelConfig.leafLevel
		}
		val orderedDisplayColumnIds = appliedConfig.getOrderedDisplayColumnIdsForLevel(querySourceTable)
		// Only a LeafLevelConfig supplies prefix columns, so any other config adds none.
		val prefixColumnIds = (appliedConfig as? LeafLevelConfig)?.prefixColumnIds ?: emptyList()

		// Keep only the prefix columns whose type is allowed in the prefix field.
		return columnRepository.streamIdToColumns(applicationId, prefixColumnIds)
			.map {
				val idToColumnsMap = it
				// Prefix IDs missing from the map fail the type check and are dropped. Display
				// columns come first: display [A, B] and prefix [B, C] with C allowed give [A, B,
				// C].
				val visibleFieldsWithAllowedTypes = prefixColumnIds.filter { columnId ->
					idToColumnsMap[columnId].isColumnTypeValidForPrefixField()
				}
				(orderedDisplayColumnIds + visibleFieldsWithAllowedTypes).distinct()
			}
			.distinctUntilChanged()
	}

	private fun LevelConfig.getOrderedDisplayColumnIdsForLevel(
		querySourceTable: Table,
	): List<ColumnId> {
		val primaryFieldId = querySourceTable.primaryColumnId?.assertModelIdType<ColumnId>()
		val allOrderedDisplayColumnIds = getAllOrderedDisplayColumnIds(primaryFieldId)
		// Fall back to the primary field when the level has no display columns.
		return if (allOrderedDisplayColumnIds.isNullOrEmpty()) {
			// When the table has no primary column, listOfNotNull leaves the list empty.
			listOfNotNull(primaryFieldId)
		} else {
			allOrderedDisplayColumnIds
		}
	}
}

private val PREFIX_FIELD_ALLOWED_TYPES = listOf(
	ColumnType.CHECKBOX,
	ColumnType.SELECT,
	ColumnType.COLLABORATOR,
)

/**
 * A null column is rejected. Otherwise the column passes if its own type is allowed or if
 * typeOptions carries an allowed resultType, so a column of another type whose result type is
 * SELECT qualifies.
 */
internal fun Column?.isColumnTypeValidForPrefixField(): Boolean {
	if (this == null) return false

	val resultType = typeOptions?.resultType
	return type in PREFIX_FIELD_ALLOWED_TYPES || (resultType != null && resultType in PREFIX_FIELD_ALLOWED_TYPES) == true
}

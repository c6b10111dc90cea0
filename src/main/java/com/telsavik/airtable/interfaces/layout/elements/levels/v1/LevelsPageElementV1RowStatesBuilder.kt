package com.telsavik.airtable.interfaces.layout.elements.levels.v1

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.interfaces.layout.elements.levels.v1.LevelsPageElementV1State.Loaded.LevelsPageElementRowState
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.http.models.ApiTextValidatorName

/**
 * Highest comment count shown as an exact number.
 */
private const val MAX_COMMENT_COUNT_TO_DISPLAY = 99

/**
 * Rows whose type is in this set are never used as row display columns.
 */
private val InvalidRowDisplayColumnTypes = setOf(
  ColumnType.BUTTON,
)

internal fun stripQueryContainerSourcesByIdSearchText(
  queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
) = queryContainerSourcesById.mapValues { (_, querySources) -> querySources.stripSearchText() }

internal fun stripQueryContainerSourcesByLevelSearchText(
  queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
) = queryContainerSourcesByLevel.mapValues { (_, queryContainerSources) -> queryContainerSources.stripSearchText() }

private fun QueryContainerSources.stripSearchText() = copy(searchText = null)

/**
 * Filters before taking, so up to n columns remain after buttons and URL-validated text columns
 * are removed.
 */
internal fun List<Column>.takeRowDisplayColumns(n: Int) =
  this.filter { it.type !in InvalidRowDisplayColumnTypes }
    .filterNot { it.type == ColumnType.TEXT && it.typeOptions?.validatorName == ApiTextValidatorName.URL.serializedName }
    .take(n)

/**
 * Collects leaf row ids and parent row ids at any depth; unassigned rows add nothing, and
 * duplicates collapse into the set.
 */
internal fun List<LevelsPageElementV1State.Loaded.LevelsPageElementRowState>.assignedRowIds(): Set<RowId> = flatMapTo(mutableSetOf()) { state ->
  when (state) {
    is LevelsPageElementRowState.LeafRowState -> setOf(state.row.id.assertModelIdType(RowId::class.java))
    is LevelsPageElementRowState.GroupRowState -> state.children.assignedRowIds()
    is LevelsPageElementRowState.ParentRowState -> state.children.assignedRowIds() + setOf(state.rowId)
    is LevelsPageElementRowState.UnassignedRowState -> emptySet()
  }
}

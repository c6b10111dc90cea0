package com.telsavik.airtable.model.lib.vislist.group

import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.GroupLevel
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.RowVisibilityObject
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.ColumnDataProviderTools
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ComparisonContext
import com.telsavik.airtable.model.lib.vislist.FlatVisList

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Overrides visibleIds() to return grouped order, while the inherited index lookups and iterators
 * stay in the original order.
 */
public class GroupedRowVisList(
  private val dataProviderFactory: ColumnDataProviderFactory,
  private val columnDataProviderTools: ColumnDataProviderTools
) : FlatVisList()
{
  // the list of groupLevels to apply to the rows of the table
  private var groupLevels: List<GroupLevel> = emptyList()
  private var appBlanket: AppBlanket? = null

  // For all visible rows, which group path they belong to.
  private var groupPathByVisibleId: MutableMap<String, GroupPath> = mutableMapOf()

  // visible row ids across groups in their group path and orders within each group.
  private var visibleIdsInGroupedOrder: MutableList<String> = mutableListOf()
  private var visibleGroupedIndicesById: MutableMap<String, Int> = mutableMapOf()

  // the ordered grouping paths for the non-empty groups.
  private var visibleGroupPathsInOrder: MutableList<GroupPath> = mutableListOf()

  // For every group path that has visible rows, the visible row IDs of that path in their
  // original order.
  private var visibleRowIdsByGroupPath: MutableMap<GroupPath, MutableList<String>> = mutableMapOf()

  /**
   * Each call replaces the grouping maps and lists, and the superclass data too.
   */
  public fun setData(groupLevels: List<GroupLevel>, columns: List<Column>, rows: List<Row>, appBlanket: AppBlanket?, rowVisibilities: List<RowVisibilityObject>) {
    // Call the superclass to populate overall and visible-unsorted row info, then load groupLevels into this object.
    super.setData(rowVisibilities)
    this.appBlanket = appBlanket
    this.groupLevels = groupLevels

    val columnsById = columns.associateBy { it.id }
    val rowsById = rows.associateBy { it.id }

    // Group levels whose column id is not in columns are dropped here, yet still yield a null key
    // below, so every path has one key per group level.
    val groupingColumns = groupLevels.mapNotNull {
      columnsById[it.columnId]
    }

    val groupableColumns = groupingColumns.filter {
      canBeGrouped(it)
    }
    val groupableColumnsByIds = groupableColumns.associateBy { it.id }

    // One ComparisonContext per groupable column, keyed by column id.
    val comparisonContextsByColumnId = createEmptyComparisonContexts(groupableColumnsByIds.keys)

    // Go through all rows, including hidden ones. For each one, compute its Group Path
    // and track the visible ones under that path.
    val groupPaths = mutableSetOf<GroupPath>()
    // Reset before the loop so groups from an earlier setData do not survive.
    visibleRowIdsByGroupPath = mutableMapOf()
    // Hidden rows are included, so groupPaths may hold paths with no visible rows; those are
    // skipped when laying out.
    for (id in overallIdIterator()) {
      // Construct the group key of each group level for this row.
      val groupKeys = groupLevels.map { nextGroupLevel ->
        // This is a level without a groupable column, use the null group key which is our safe
        // bucket for any data that is unknown.
        val groupableColumnsByIdsNextGroupLevelColumnId = groupableColumnsByIds[nextGroupLevel.columnId]
          ?: return@map GroupKey.nullGroupKey()
        // The row id isn't in the data we have.
        val nextGroupLevelRow = rowsById[id] ?: return@map GroupKey.nullGroupKey()

        // What is the cell value for this row and column?
        val nextJsonCellValue = nextGroupLevelRow.cellValuesByColumnId?.get(groupableColumnsByIdsNextGroupLevelColumnId.id)
        // A missing cell and an explicit JSON null both fall into the null group.
        if (nextJsonCellValue == null || nextJsonCellValue is JsonNull) {
          return@map GroupKey.nullGroupKey()
        }

        // Get the comparison context for this column for the group key computation.
        val groupableColumnsByIdsNextGroupLevelColumnIdComparisonContext = comparisonContextsByColumnId[groupableColumnsByIdsNextGroupLevelColumnId.id] ?: ComparisonContext()
        // The provider may return null for a value it cannot key; that also lands in the null
        // group.
        toGroupKey(nextJsonCellValue, groupableColumnsByIdsNextGroupLevelColumnId, groupableColumnsByIdsNextGroupLevelColumnIdComparisonContext) ?: GroupKey.nullGroupKey()
      }

      // Compute a group path that is unique to this specific collection of group keys.
      val groupPath = GroupPath(groupKeys)

      // Keep track of every group path we've visited.
      groupPaths.add(groupPath)

      // Rows keep the overall order within a group because this loop walks overall ids in order.
      if (isIdVisible(id)) {
        // Keep track of visible row IDs that we have for each group path.
        visibleRowIdsByGroupPath.getOrPut(groupPath) { mutableListOf() }.add(id)
      }
    }

    // Now that we've grouped all of the ids, sort the group paths and lay out the
    // visible ids in grouped order.
    val sortedGroupPaths = groupPaths.sortedWith { lhs, rhs ->
      // Group by the group levels in order along the list.
      compareGroupPath(lhs, rhs, groupableColumnsByIds, comparisonContextsByColumnId)
    }
    // Rebuilt from scratch here, after sorting, so the four structures always describe the same
    // layout.
    groupPathByVisibleId = mutableMapOf()
    visibleIdsInGroupedOrder = mutableListOf()
    visibleGroupedIndicesById = mutableMapOf()
    visibleGroupPathsInOrder = mutableListOf()

    var currentGroupedIndex = 0
    for (groupPath in sortedGroupPaths) {
      // Paths with only hidden rows produce no entry, so visibleGroupPathsInOrder holds only
      // non-empty groups.
      val rowIdsInGroupPath = visibleRowIdsByGroupPath[groupPath] ?: continue

      visibleGroupPathsInOrder.add(groupPath)
      for (id in rowIdsInGroupPath) {
        groupPathByVisibleId[id] = groupPath
        visibleIdsInGroupedOrder.add(id)

        // Grouped index counts across groups: with groups A=[r2] and B=[r1, r3], r2 gets 0, r1
        // gets 1 and r3 gets 2.
        visibleGroupedIndicesById[id] = currentGroupedIndex++
      }
    }
  }

  /**
   * The computed group paths for each rows' visibleId. This only includes visible rows.
   */
  public fun groupedPathByVisibleRowId(): Map<String, GroupPath> {
    // Returned as a copy, so callers cannot change the internal map.
    return groupPathByVisibleId.toMap()
  }

  /**
   * The visible IDs in grouped order: by sorted group path, then in their original order
   * within each group.
   */
  override fun visibleIds(): List<String> {
    // Differs from the superclass: the result follows the sorted group paths, not input order.
    return visibleIdsInGroupedOrder.toList()
  }

  /**
   * Given a set of columnIds, create an empty comparison context for each column id.
   */
  private fun createEmptyComparisonContexts(columnIds: Set<String>): Map<String, ComparisonContext> {
    return columnIds.associateWith {
      ComparisonContext()
    }
  }

  /**
   * Compares two group paths level by level, using each groupable column's GroupKey
   * comparison and the level's order.
   */
  private fun compareGroupPath(
    lhs: GroupPath, rhs: GroupPath,
    groupableColumnsByIds: Map<String, Column>,
    comparisonContextsByColumnId: Map<String, ComparisonContext>
  ) : Int {
    // When sorting, do it by the group levels specified in their order.
    for ((index, nextGroupLevel) in groupLevels.withIndex()) {
      // Levels without a groupable column are skipped; their keys are all the null key anyway, so
      // they could not order paths.
      val lhsKey = groupableColumnsByIds[nextGroupLevel.columnId] ?: continue
      // Indexing by level position relies on every path holding exactly one key per group level.
      val lhsGroupKey = lhs.groupKeys[index]
      val rhsGroupKey = rhs.groupKeys[index]
      val comparisonContext = comparisonContextsByColumnId[lhsKey.id]

      val compareResult = columnDataProviderTools.compareGroupKey(
        lhsGroupKey, rhsGroupKey, lhsKey.type ?: ColumnType.TEXT, lhsKey.typeOptions, appBlanket, comparisonContext
      )
      // Any order string other than "ascending" sorts descending.
      if (compareResult != 0) {
        return when(nextGroupLevel.order) {
          "ascending" -> compareResult
          else -> -compareResult
        }
      }
    }
    // Equal on every level means both paths keep their relative order from the stable sort.
    return 0
  }

  private fun providerForColumn(forDataType: ColumnType): ColumnDataProvider<*> {
    return dataProviderFactory.dataProviderForColumn(forDataType)
  }

  /**
   * Convert the cell value into a grouping key. This consults the data provider for
   * that column type.
   */
  private fun toGroupKey(valueJson: JsonElement, forColumn: Column, withComparisonContext: ComparisonContext): GroupKey<*>? {
    // Columns with no type are treated as TEXT here, in canBeGrouped and in compareGroupPath
    // alike.
    val columnDataProvider = providerForColumn(forDataType = forColumn.type ?: ColumnType.TEXT)
    return columnDataProvider.getCellValueAsGroupKey(valueJson, forColumn.typeOptions, appBlanket, withComparisonContext)
  }

  /**
   * Return whether or not the Column can be grouped on, as decided by the data provider
   * for its column type.
   */
  private fun canBeGrouped(column: Column): Boolean {
    val columnDataProvider = providerForColumn(forDataType = column.type ?: ColumnType.TEXT)
    return columnDataProvider.canBeGrouped(column.typeOptions)
  }
}

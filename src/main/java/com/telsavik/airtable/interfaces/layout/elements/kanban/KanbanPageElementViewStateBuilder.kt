/*
 * Turns a successful query result into the kanban element's screen state. Rows are filtered by the
 * search query, grouped into stacks by their grouping-column value, and turned into cards with a
 * title, color, cover and non-empty visible fields. build drives the flow: getKanbanStackStates
 * orders the stack keys by column type and puts the empty-value stack first. getKanbanItemState
 * registers card rows with the shared rowSequenceBuilder, so the stacks must be built before
 * rowSequenceBuilder.build() is read. A grouping column, header renderer or data provider that
 * can't be resolved yields an Error state instead of Loaded.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.anyNull
import com.telsavik.airtable.android.core.lib.utils.prepend
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.interfaces.layout.elements.shared.RecordDetailNavArgs
import com.telsavik.airtable.interfaces.lib.compose.ui.shortNameAndroidStringResource
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.repositories.rows.getCellValue
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceBuilder
import com.telsavik.airtable.lib.usecases.QueryResult
import com.telsavik.airtable.lib.usecases.column
import com.telsavik.airtable.lib.usecases.getCardRenderer
import com.telsavik.airtable.lib.usecases.getComposableDetailViewRenderer
import com.telsavik.airtable.lib.usecases.summaryfunctions.IsCellValueEmptyOfVisibleContentUseCase
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ComparisonContext
import com.telsavik.airtable.model.lib.interfaces.CoverFitType
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.model.lib.vislist.group.GroupKeyComparator
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.http.models.interfaces.ApiPagesContext

import kotlinx.serialization.json.JsonNull
import provider.base.DetailRendererConfiguration

/**
 * Handles the work required to translate from a [QueryResult.Success] to a [KanbanPageElementState].
 */
internal class KanbanPageElementViewStateBuilder(
  private val pageElement: PageElement.Kanban,
  private val queryResult: QueryResult.Success,
  private val primaryColumnId: ColumnId,
  private val searchQuery: String,
  private val newlyCreatedRow: Row?,
  private val pagesContext: ApiPagesContext,
  private val getRowColorFromColorConfig: GetRowColorFromColorConfigUseCase,
  private val isCellValueEmpty: IsCellValueEmptyOfVisibleContentUseCase,
  private val columnTypeProviderFactory: ColumnTypeProviderFactory,
  private val columnDataProviderFactory: ColumnDataProviderFactory,
  navEntryIdentifier: String,
) {

  /**
   * Falls back to RECORD when tableIdToRowUnit has no entry for the queried table. Being lazy, the
   * lookup runs once, on the first stack or card that reads it.
   */
  private val rowUnit by lazy {
    queryResult.tableIdToRowUnit[queryResult.tableId.value] ?: RowUnit.RECORD
  }

  /**
   * Accumulates row ids in card-build order through addElement calls in getKanbanItemState. It is
   * read once by build(), so its content depends on getKanbanStackStates having already run.
   */
  private val rowSequenceBuilder = RowSequenceBuilder(
    navEntryIdentifier = navEntryIdentifier,
    pageElementId = pageElement.id.stringValue,
  )

  fun build(): KanbanPageElementState {
    // A null result means the grouping column could not be resolved into keys or headers, so the
    // whole element is shown as failed to load.
    val stackStates = getKanbanStackStates() ?: return KanbanPageElementState.Error(
      DisplayableStringResource.WithAndroidResId(
        R.string.interface_element_failed_to_load,
        pageElement.shortNameAndroidStringResource
      )
    )

    // Argument order matters: stackStates is computed above, so rowSequenceBuilder.build() here
    // already sees every registered card. Drag and drop is disabled when editability is null.
    return KanbanPageElementState.Loaded(
      stacks = stackStates,
      rowSequence = rowSequenceBuilder.build(),
      editNewRowBottomSheetState = getEditNewRowBottomSheetState(),
      isManualSortEnabled = pageElement.manualSortColumnId != null,
      isDragAndDropEnabled = pageElement.editability?.canUpdateAllVisibleCells ?: false,
    )
  }

  private fun getKanbanStackStates(): List<KanbanStackState>? {
    val groupingColumnId = pageElement.groupingColumnId
    // Only Default column data can drive grouping. Any other variant, or a column missing from
    // columnDataById, returns null and ends in the Error state.
    val groupingColumnData =
      queryResult.columnDataById[groupingColumnId] as? QueryResult.Success.ColumnData.Default
        ?: return null

    // This renderer draws stack headers, which belong to no single row, so RowId.Empty is passed.
    val composableDetailViewRenderer = queryResult.getComposableDetailViewRenderer(
      RowId.Empty,
      groupingColumnData,
    )
    val cellValueRenderer = composableDetailViewRenderer?.cardElementRenderer

    @Suppress("UNCHECKED_CAST")
    val columnDataProvider = columnDataProviderFactory.dataProviderForColumn(
      columnType = groupingColumnData.column.type
    ) as ColumnDataProvider<Any>?

    if (groupingColumnId == null || cellValueRenderer == null || columnDataProvider == null) {
      // Without any one of these, no group keys or headers can be produced.
      return null
    }

    /*
      1. Filter rows by search query
      2. Construct map of stack group keys and record ids in those stacks
    */
    val allRowData = queryResult.rowData
    // mutableMapOf keeps insertion order, so the fallback key list handed to
    // getOrderedStackGroupKeys starts in first-seen order before it is sorted.
    val stacks = mutableMapOf<GroupKey<*>, MutableList<QueryResult.Success.RowData>>()
    filterSearchMatches(allRowData).forEach { rowData ->
      val groupKey =
        rowData.row
          .getCellValueByColumnId(groupingColumnId)
          ?.let { rawCellValue ->
            columnDataProvider.getCellValueAsGroupKey(
              jsonElement = rawCellValue,
              typeOptions = groupingColumnData.column.typeOptions,
              appBlanket = queryResult.appBlanket,
              comparisonContext = null,
            )
          }
          ?: emptyValueGroupKey
      stacks.getOrPut(groupKey) { mutableListOf() } += rowData
    }

    // Computed once, because every empty stack header in this element uses the same label.
    val emptyStackLabel = getEmptyStackLabel(groupingColumnData.column.type)

    return getOrderedStackGroupKeys(
      groupingColumnData = groupingColumnData,
      groupingColumnDataProvider = columnDataProvider,
      fallbackStackGroupKeys = stacks.keys.toList(),
    )
      .prepend(emptyValueGroupKey) // the empty stack always comes first
      .map { groupKey ->
        val rowDataForGroup = stacks[groupKey].orEmpty()
        KanbanStackState(
          groupingValue = if (groupKey == emptyValueGroupKey) {
            // The empty stack shows a fixed label resource instead of rendering a cell value.
            GroupingValue.Empty(labelResId = emptyStackLabel)
          } else {
            // Non-empty headers render the key's jsonValue with the grouping column's card element
            // renderer, as if it were a cell.
            GroupingValue.CellValue(
              cellValueWithUpdateSource = CellValueWithUpdateSource(
                value = groupKey.jsonValue,
              ),
              columnTypeOptions = groupingColumnData.column.typeOptions,
              renderer = cellValueRenderer,
            )
          },
          rowUnit = rowUnit,
          items = rowDataForGroup.mapNotNull { rowData ->
            getKanbanItemState(rowData = rowData)
          },
          showAddRowButton = pageElement.editability?.canCreateRowsInline ?: false,
        )
      }
      .filterNot { stackState ->
        // don't show stacks with no items if hidden empty stacks is enabled
        pageElement.stackConfig?.shouldHideEmptyStacks == true && stackState.items.isEmpty()
      }
  }

  /**
   * Decides stack order by column type. Select and formula columns follow typeOptions.choiceOrder,
   * collaborator columns follow the app blanket's kanban collaborator list, and any other type
   * sorts the keys actually found in the rows. The first two branches build keys from
   * configuration, so they can include keys that no row has.
   */
  private fun <T : Any> getOrderedStackGroupKeys(
    groupingColumnData: QueryResult.Success.ColumnData.Default,
    groupingColumnDataProvider: ColumnDataProvider<T>,
    fallbackStackGroupKeys: List<GroupKey<*>>,
  ): List<GroupKey<*>> = when (groupingColumnData.column.type) {
    ColumnType.SELECT, ColumnType.FORMULA -> {
      // Formula columns also use the SELECT column type provider to convert choiceOrder entries
      // into JSON before they become keys. Entries it cannot convert are dropped by mapNotNull.
      val selectColumnTypeProvider = columnTypeProviderFactory.provideColumnType(ColumnType.SELECT)
      groupingColumnData.column.typeOptions?.choiceOrder.orEmpty()
        .mapNotNull(selectColumnTypeProvider::convertJavaRepresentationToJsonElement)
        .map { jsonElement ->
          @Suppress("UNCHECKED_CAST")
          groupingColumnDataProvider.getCellValueAsGroupKey(
            jsonElement = jsonElement,
            typeOptions = groupingColumnData.column.typeOptions,
            appBlanket = queryResult.appBlanket,
            comparisonContext = ComparisonContext(),
          )
        }
    }

    ColumnType.COLLABORATOR -> {
      // A null appBlanket yields no ordered keys, which leaves only the prepended empty stack.
      queryResult.appBlanket?.getCollaboratorIdsForKanban().orEmpty()
        .mapNotNull(groupingColumnData.columnTypeProvider::convertJavaRepresentationToJsonElement)
        .map { jsonElement ->
          @Suppress("UNCHECKED_CAST")
          groupingColumnDataProvider.getCellValueAsGroupKey(
            jsonElement = jsonElement,
            typeOptions = groupingColumnData.column.typeOptions,
            appBlanket = queryResult.appBlanket,
            comparisonContext = ComparisonContext(),
          )
        }
    }

    else -> {
      // The empty key is removed here because the caller always prepends it; keeping it would
      // create a second empty stack.
      fallbackStackGroupKeys
        .filter { it != emptyValueGroupKey } // don't include empty group in default order
        .sortedWith(
          GroupKeyComparator(
            columnDataProvider = groupingColumnDataProvider,
            columnTypeOptions = groupingColumnData.column.typeOptions,
            appBlanket = queryResult.appBlanket,
          )
        )
    }
  }

  /**
   * Builds one card. The row id is added to rowSequenceBuilder only when expandedRow is Custom,
   * and the key this returns goes into the nav args.
   */
  private fun getKanbanItemState(rowData: QueryResult.Success.RowData): KanbanItemState {
    val rowId = rowData.rowId
    val imageState = getCoverImageState(rowData = rowData)

    val backgroundColor = getRowColorFromColorConfig(
      applicationId = queryResult.applicationId.stringValue,
      colorConfig = pageElement.colorConfig,
      colorByRowId = queryResult.colorByRowId,
      row = rowData.row,
    )

    val title = getItemTitle(rowData = rowData)
    val columnValueStates = getItemColumnValueStates(rowData = rowData)

    val shouldWrapCellValues = pageElement.shouldWrapCellValues
    // Any expandedRow other than Custom leaves recordDetailNavArgs null, and that row never enters
    // the row sequence.
    val navArgs = when (val expandedRow = pageElement.expandedRow) {
      is PageElementExpandedRow.Custom -> RecordDetailNavArgs(
        applicationId = queryResult.applicationId,
        pageId = expandedRow.pageId,
        rowId = rowData.rowId,
        rowSequenceKey = rowSequenceBuilder.addElement(rowData.rowId),
      )
      else -> null
    }

    return KanbanItemState(
      rowId = rowId,
      coverImage = imageState,
      recordColorResId = backgroundColor,
      title = title,
      columnValues = columnValueStates,
      shouldWrapCellValues = shouldWrapCellValues,
      rowUnit = rowUnit,
      recordDetailNavArgs = navArgs,
    )
  }

  /**
   * Returns null when there is no cover column, its cell is visibly empty or it has no card
   * renderer. The fit type defaults to FIT when it is unset.
   */
  private fun getCoverImageState(rowData: QueryResult.Success.RowData): CoverImageState? {
    val data = getCellRenderDataIfNotEmpty(
      columnId = pageElement.coverColumnId,
      rowData = rowData,
    ) ?: return null

    return CoverImageState(
      renderer = data.renderer,
      columnTypeOptions = data.columnTypeOptions,
      cellValueWithUpdateSource = data.cellValueWithUpdateSource,
      fitType = pageElement.coverFitType ?: CoverFitType.FIT,
    )
  }

  /**
   * Falls back to an empty title when the primary column's data is missing or not Default.
   */
  private fun getItemTitle(rowData: QueryResult.Success.RowData): String {
    val primaryColumnData = queryResult.columnDataById[primaryColumnId] as? QueryResult.Success.ColumnData.Default
      ?: return ""

    return primaryColumnData.columnTypeProvider.convertCellValueToString(
      cellValue = rowData.row.getCellValueByColumnId(primaryColumnId),
      opts = primaryColumnData.column.typeOptions,
      appBlanket = queryResult.appBlanket,
      tableIdToRowUnit = queryResult.tableIdToRowUnit,
    )
  }

  /**
   * The primary column is skipped because it already serves as the title. Columns keep
   * visibleColumnIds order, and empty cells are dropped, so each card lists only its filled
   * fields.
   */
  private fun getItemColumnValueStates(rowData: QueryResult.Success.RowData): List<ColumnValueState> {
    return pageElement.visibleColumnIds
      .filter { it != primaryColumnId }
      .mapNotNull { columnId ->
        getCellRenderDataIfNotEmpty(
          columnId = columnId,
          rowData = rowData,
        )?.let { data ->
          ColumnValueState(
            columnName = data.column.name,
            renderer = data.renderer,
            columnTypeOptions = data.columnTypeOptions,
            cellValueWithUpdateSource = data.cellValueWithUpdateSource,
          )
        }
      }
  }

  /**
   * Shared by the cover and field lookups. It returns null for a null id, for non-Default column
   * data, when no card renderer exists and when the value is visibly empty. A null column type is
   * treated as UNKNOWN for the emptiness check.
   */
  private fun getCellRenderDataIfNotEmpty(
    columnId: ColumnId?,
    rowData: QueryResult.Success.RowData,
  ): CellRenderData? {
    if (columnId == null) return null
    val columnData = queryResult.columnDataById[columnId] as? QueryResult.Success.ColumnData.Default
      ?: return null

    val rawCellValue = rowData.row.getCellValueByColumnId(columnId)

    val columnCardRenderer = queryResult.getCardRenderer(
      rowData = rowData,
      columnId = columnId,
    ) ?: return null

    if (isCellValueEmpty(
        cellValue = rawCellValue,
        type = columnData.column.type ?: ColumnType.UNKNOWN,
        typeOptions = columnData.column.typeOptions,
      )
    ) {
      return null
    }

    return CellRenderData(
      column = columnData.column,
      renderer = columnCardRenderer,
      columnTypeOptions = columnData.column.typeOptions,
      cellValueWithUpdateSource = CellValueWithUpdateSource(value = rawCellValue),
    )
  }

  private fun filterSearchMatches(
    rows: List<QueryResult.Success.RowData>,
  ): List<QueryResult.Success.RowData> {
    // isBlank also treats a whitespace-only query as no query.
    if (searchQuery.isBlank()) {
      // skip searching if there isn't a query
      return rows
    }

    // Matching looks only at visible columns that resolve in columnDataById; unresolved ids are
    // dropped instead of failing the match.
    return rows.filter { rowData ->
      ModelUtils.checkMatch(
        rowData.row,
        visibleColumns = pageElement.visibleColumnIds.mapNotNull { columnId ->
          queryResult.columnDataById[columnId]?.column()
        },
        appBlanket = queryResult.appBlanket,
        tableIdToRowUnit = queryResult.tableIdToRowUnit,
        searchQuery = searchQuery,
        columnTypeProviderFactory = columnTypeProviderFactory,
      )
    }
  }

  /**
   * Builds the bottom-sheet editor for the primary field of a just-created row. It returns null
   * when there is no new row, when the primary column data is not Default, or when the renderer
   * has no bottomSheetEditor.
   */
  private fun getEditNewRowBottomSheetState(): EditNewRowBottomSheetState? {
    val newRow = newlyCreatedRow ?: return null
    val rowId = newRow.id.assertModelIdType<RowId>()

    val primaryColumnData = queryResult.columnDataById[primaryColumnId] as? QueryResult.Success.ColumnData.Default
      ?: return null
    // The cell-set callback is bound to the new row's id and the primary column, so edits in the
    // sheet are written to that row.
    val primaryCellRenderer = primaryColumnData.columnTypeProvider.getComposableDetailViewRenderer(
      DetailRendererConfiguration(
        primaryColumnData.column,
        primaryColumnData.columnTypeProvider.obtainOnCellValueSetCallbackForModelIds(
          queryResult.applicationId,
          queryResult.tableId,
          rowId,
          primaryColumnId,
          primaryColumnData.column.typeOptions,
          primaryColumnData.column.displayType,
          true,
          pagesContext,
        ),
        queryResult.appBlanket,
        queryResult.tableIdToRowUnit,
        queryResult.applicationId,
        queryResult.tableId,
        ViewId.Empty,
        rowId,
        primaryColumnId,
      )
    ).bottomSheetEditor ?: return null

    val editorColumnDisplayConfiguration = DetailColumnDisplayConfiguration(
      queryResult.applicationId,
      primaryColumnData.column,
      true,
      false,
      false,
      primaryColumnData.columnTypeProvider,
      null,
      false,
    )

    // The primary value is marked UNSET as its update source.
    return EditNewRowBottomSheetState(
      primaryColumnEditor = primaryCellRenderer,
      columnConfiguration = editorColumnDisplayConfiguration,
      cellValueWithUpdateSource = CellValueWithUpdateSource(
        value = newRow.getCellValue(primaryColumnId),
        source = CellValueWithUpdateSource.Source.UNSET,
      ),
    )
  }
}

/**
 * A single shared key serves both as the bucket for rows with no grouping cell and, through ==
 * checks, as the marker that gives a stack the Empty header.
 */
internal val emptyValueGroupKey: GroupKey<Any?> = GroupKey(keyValue = null, jsonValue = JsonNull, serializedValue = "")

/**
 * Collaborator and foreign-key columns have their own empty-stack label. Every other type,
 * including null, uses the select label.
 */
internal fun getEmptyStackLabel(groupingColumnType: ColumnType?): Int {
    return when (groupingColumnType) {
        ColumnType.COLLABORATOR -> R.string.kanban_stack_header_empty_collab
        ColumnType.FOREIGN_KEY -> R.string.kanban_stack_header_empty_foreign_key
        else -> R.string.kanban_stack_header_empty_select
    }
}

/*
 * Turns a pivot table page element's row sequence into the row preview list screen state. The
 * companion invoke makes a one-shot instance and calls build. Build picks the row unit, joins the
 * dimension labels into a subtitle and maps each sequence element to a row state. Each row's title
 * comes from the primary column and its field cells from up to three pivot columns, each drawn by
 * the card element renderer of its column type. A missing primary column, row or title renderer
 * yields the error state.
 */
package com.telsavik.airtable.interfaces.screens.rowpreviewlist

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.interfaces.layout.elements.shared.RecordDetailNavArgs
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceElement
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import provider.base.DetailRendererConfiguration

internal class RowPreviewListScreenViewStateBuilder private constructor(
  private val columnTypeProviderFactory: ColumnTypeProviderFactory,
  private val exceptionLogger: ExceptionLogger,
  private val appBlanket: AppBlanket?,
  private val rowSequence: List<RowSequenceElement>,
  private val rowDimensionLabel: String?,
  private val columnDimensionLabel: String?,
  private val applicationId: String,
  private val rowsById: Map<RowId, Row>,
  private val columnsById: Map<ColumnId, Column>,
  private val table: Table,
  private val tableIdToRowUnit: Map<String, RowUnit>,
  private val pageElement: PageElement.PivotTable,
) {

  companion object {
    /**
     * The constructor is private, so each instance serves a single build call; callers use the
     * class name as a function and get the screen state back.
     */
    operator fun invoke(
      columnTypeProviderFactory: ColumnTypeProviderFactory,
      exceptionLogger: ExceptionLogger,
      appBlanket: AppBlanket?,
      rowSequence: List<RowSequenceElement>,
      rowDimensionLabel: String?,
      columnDimensionLabel: String?,
      applicationId: String,
      rowsById: Map<RowId, Row>,
      columnsById: Map<ColumnId, Column>,
      table: Table,
      tableIdToRowUnit: Map<String, RowUnit>,
      pageElement: PageElement.PivotTable,
    ): RowPreviewListScreenViewState {
      return RowPreviewListScreenViewStateBuilder(
        columnTypeProviderFactory = columnTypeProviderFactory,
        exceptionLogger = exceptionLogger,
          appBlanket = appBlanket,
        rowSequence = rowSequence,
        rowDimensionLabel = rowDimensionLabel,
        columnDimensionLabel = columnDimensionLabel,
        applicationId = applicationId,
        rowsById = rowsById,
        columnsById = columnsById,
        table = table,
        tableIdToRowUnit = tableIdToRowUnit,
        pageElement = pageElement
      ).build()
    }
  }

  fun build(): RowPreviewListScreenViewState {
    // Tables with no entry in the map fall back to the record row unit.
    val rowUnit = tableIdToRowUnit[table.id] ?: RowUnit.RECORD
    val screenSubtitle = getScreenSubtitle()
    // A null list means a required piece was missing, so no partial list is shown.
    val rowStates = buildRowStates() ?: return RowPreviewListScreenViewState.Error
    return RowPreviewListScreenViewState.Loaded(
      rowUnit = rowUnit,
      screenSubtitle = screenSubtitle,
      rowStates = rowStates
    )
  }

  private fun buildRowStates(): List<RowViewState>? {
    val primaryColumn = columnsById[table.primaryColumnId?.assertModelIdType<ColumnId>()]
      ?: return null
    // Only the first entry of each pivot part is used, giving at most three candidates in the
    // order summary, row dimension, column dimension.
    val fieldColumnIds = listOf(
      pageElement.summaries.firstOrNull()?.columnId,
      pageElement.rowDimensions.firstOrNull()?.columnId,
      pageElement.columnDimensions.firstOrNull()?.columnId,
    )
    // Drops absent ids, the primary column already used as title, and unknown ids; duplicates
    // stay, so a column used in two pivot parts shows twice.
    val fieldColumns = fieldColumnIds
      .filterNotNull()
      .filterNot { it == primaryColumn.typedId }
      .mapNotNull { columnId ->
        columnsById[columnId]
      }
    return rowSequence.map {
      // These returns leave buildRowStates itself because map is inline, so one missing row or
      // title renderer makes the whole result null instead of skipping that row.
      val row = rowsById[it.rowId] ?: return null
      val titleCellValue = buildCellValueViewState(primaryColumn, row) ?: return null
      // Field cells without a renderer are dropped, so a row may show fewer fields than there are
      // field columns.
      val fieldsCellValues = fieldColumns.mapNotNull { column ->
        buildCellValueViewState(column, row)
      }
      val recordDetailNavArgs = getRecordDetailNavArgsIfEnabled(it)
      RowViewState(
        title = titleCellValue,
        fields = fieldsCellValues,
        recordDetailNavArgs = recordDetailNavArgs
      )
    }
  }

  /**
   * Null when the column type gives no card element renderer.
   */
  private fun buildCellValueViewState(column: Column, row: Row): CellValueViewState? {
    return CellValueViewState(
      columnName = column.name,
      renderer = getCardElementRenderer(
        rowId = row.id.assertModelIdType<RowId>(),
        column = column,
      ) ?: return null,
      columnTypeOptions = column.typeOptions,
      cellValueWithUpdateSource = CellValueWithUpdateSource(row.getCellValueByColumnId(column.id)),
    )
  }

  private fun getCardElementRenderer(
    rowId: RowId,
    column: Column,
  ): ComposableDetailViewRenderer.CardElementRenderer? {
    val baseColumnTypeProvider = columnTypeProviderFactory.provideColumnType(column.type)
    // Uses an empty cell-value callback and ViewId.Empty; the row and column ids bind the renderer
    // to one cell.
    val detailRendererConfiguration = DetailRendererConfiguration(
      column = column,
      callback = OnCellValueSetCallback.Companion.empty,
      appBlanket = appBlanket,
      tableIdToRowUnit = tableIdToRowUnit,
      applicationId = applicationId.assertModelIdType(),
      tableId = table.id.assertModelIdType<TableId>(),
      viewId = ViewId.Empty,
      rowId = rowId,
      columnId = column.typedId,
    )
    val rendererConfig =
      baseColumnTypeProvider.getComposableDetailViewRenderer(detailRendererConfiguration)
    val cardElementRenderer = rendererConfig.cardElementRenderer
    // For a field column this is logged again for every row, while for the primary column the
    // first failure ends the build.
    if (cardElementRenderer == null) {
      exceptionLogger.reportInfoMessage("RowPreviewListScreenViewStateBuilder failed to get card element renderer for column type ${column.type?.serializedName}.")
    }
    return cardElementRenderer
  }

  private fun getRecordDetailNavArgsIfEnabled(
    rowSequenceElement: RowSequenceElement
  ): RecordDetailNavArgs? {
    // Only a custom expanded row with its own page makes rows navigable; any other or missing
    // setting gives null nav args.
    return when (val expandedRow = pageElement.rowPreviewList?.expandedRow) {
      is PageElementExpandedRow.Custom -> RecordDetailNavArgs(
        applicationId = applicationId.assertModelIdType(),
        pageId = expandedRow.pageId,
        rowId = rowSequenceElement.rowId,
        rowSequenceKey = rowSequenceElement.key,
      )

      else -> null
    }
  }

  private fun getScreenSubtitle(): String? {
    // Blank labels are dropped before joining: "Region" and "Year" give "Region / Year", "Region"
    // and " " give "Region", and two blank or null labels give null.
    return listOfNotNull(rowDimensionLabel, columnDimensionLabel)
      .filter { it.isNotBlank() }
      .takeIf { it.isNotEmpty() }
      ?.joinToString(" / ")
  }

}

/*
 * Builds the view for one record in the grid: a horizontally scrolling GridTableRow of cells and a
 * primary field cell, both over a rounded background frame. In landscape the primary cell sits at
 * the row's start beside the cells. In portrait it is a full-width strip above them, and the row
 * grows taller. setData pushes the same row, row units and search query to the cell adapter and to
 * the primary cell. openDetailedRecord later reads the row id back from the adapter, so setData
 * must run first for a detail open to carry that row's id.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.component.view.airtableviews.grid.CellSelection
import com.telsavik.airtable.component.view.airtableviews.grid.CellSelectionManager
import com.telsavik.airtable.component.view.airtableviews.grid.cell.GridTablePrimaryFieldCell
import com.telsavik.airtable.component.view.airtableviews.grid.row.itemdecoration.GridTableRecordRowItemDecoration
import com.telsavik.airtable.component.view.airtableviews.grid.row.itemdecoration.RTLSupportedDividerItemDecoration
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.session.mobileSessionManagerInstance
import com.telsavik.airtable.model.session.sessionManager
import com.telsavik.airtable.rowunits.RowUnit

class GridTableRecordRow(
  context: Context,
  cellSelectionManager: CellSelectionManager,
  private val callbacks: Callbacks,
) : GridTableScrollableBaseRow(context) {

  /**
   * Implemented by the row's owner: onCellEdit receives cell selections from the cell adapter, and
   * onOpenDetailedRecord fires when the primary field cell is clicked.
   */
  interface Callbacks {
    fun onCellEdit(
      cellSelection: CellSelection
    )

    fun onOpenDetailedRecord(tableId: String, rowId: String, viewId: String)
  }

  private val recordHeight: Int = resources.getDimensionPixelSize(R.dimen.grid_table_record_height)
  private val recordWidthNarrow: Int =
      resources.getDimensionPixelSize(R.dimen.grid_table_record_width_narrow)
  private val primaryFieldRowHeight: Int =
      resources.getDimensionPixelSize(R.dimen.grid_table_primary_field_row_height)

  val primaryFieldCell: GridTablePrimaryFieldCell = GridTablePrimaryFieldCell(context).apply {
    onClickAction = {
      openDetailedRecord()
    }
  }

  init {
    id = R.id.grid_view_record_row

    var defaultHeight = recordHeight
    if (isLandscape) {
      recyclerView.addItemDecoration(
          RTLSupportedDividerItemDecoration(context, isRTL)
      )
      // Start padding equals the primary cell's width plus its start margin, so the first
      // scrollable cell begins just past the primary cell that overlays the list.
      recyclerView.setPaddingRelative(
          recordWidthNarrow + horizontalMargin,
          0,
          0,
          0
      )

      primaryFieldCell.layoutParams =
          LayoutParams(recordWidthNarrow, recordHeight).apply {
            marginStart = horizontalMargin
          }
    } else {
      // Portrait stacks the primary field strip above the cells, so with, say, a 40px record
      // height and a 24px strip the row is 64px tall; the decoration is given the strip height.
      defaultHeight = recordHeight + primaryFieldRowHeight
      recyclerView.addItemDecoration(
          GridTableRecordRowItemDecoration(
              context,
              isRTL,
              primaryFieldRowHeight
          )
      )

      primaryFieldCell.layoutParams =
          LayoutParams(MATCH_PARENT, primaryFieldRowHeight).apply {
            setMargins(horizontalMargin, 0, horizontalMargin, 0)
          }
    }

    layoutParams = FrameLayout.LayoutParams(
        MATCH_PARENT,
        defaultHeight
    )

    // Added first so the rounded background is drawn beneath both the cells and the primary cell.
    addView(
        FrameLayout(context).apply {
          layoutParams = FrameLayout.LayoutParams(
              MATCH_PARENT,
              defaultHeight
          ).apply {
            setMargins(horizontalMargin, 0, horizontalMargin, 0)
          }

          setBackgroundResource(R.drawable.grid_table_record_row_rounded)
        }
    )

    // Both setData and openDetailedRecord cast the adapter to GridTableRecordCellAdapter, which
    // holds only because it is assigned here.
    recyclerView.adapter =
        GridTableRecordCellAdapter(
            context,
            context.resources.configuration.orientation,
            cellSelectionManager,
            cellSelectedCallback = callbacks::onCellEdit,
            json = context.getAppEntryPoint().json(),
        )
    addView(recyclerView)
    // Added after the list so the primary cell draws over it.
    addView(primaryFieldCell)
  }


  fun setData(
    row: Row,
    primaryColumn: Column,
    tableIdToRowUnit: Map<String, RowUnit>,
    rowColor: String?,
    searchQuery: String?,
  ) {
    (recyclerView.adapter as GridTableRecordCellAdapter).updateData(
        row,
        tableIdToRowUnit,
        searchQuery
    )
    primaryFieldCell.updateData(
        rowId = row.id,
        column = primaryColumn,
        tableIdToRowUnit = tableIdToRowUnit,
        rowColor = rowColor,
        searchQuery = searchQuery,
    )
  }

  /**
   * Falls back to empty ids when no table is active or when setData has not yet given the adapter
   * a row.
   */
  internal fun openDetailedRecord() {
    val activeTableId =
      context.sessionManager.activeTableId ?: ""

    callbacks.onOpenDetailedRecord(
        tableId = activeTableId,
        rowId = (recyclerView.adapter as GridTableRecordCellAdapter).row?.id ?: "",
        viewId = mobileSessionManagerInstance.activeViewId.value
    )
  }
}

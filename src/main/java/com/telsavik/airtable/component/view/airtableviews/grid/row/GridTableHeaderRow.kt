/*
 * Builds the grid's column header row from a horizontally scrolling recycler view of header cells
 * and, in landscape only, a primary field cell pinned at the start edge. refreshData splits the
 * visible column order: the first column goes to the pinned cell and the remaining columns go to
 * the adapter. Orientation and layout direction are read once when the view is constructed and
 * drive the margins, padding, borders and decorations. The editing flag is only stored until the
 * next refreshData passes it along to the cells.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.LayoutDirection
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.component.view.airtableviews.grid.cell.GridTableHeaderCell
import com.telsavik.airtable.component.view.airtableviews.grid.row.itemdecoration.HorizontalEndItemMarginDecoration
import com.telsavik.airtable.component.view.airtableviews.grid.row.itemdecoration.RTLSupportedDividerItemDecoration
import com.telsavik.airtable.dagger.getColumnTypeProvider
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.type.provider.CheckboxColumnTypeProvider
import com.telsavik.airtable.type.provider.MultipleAttachmentColumnTypeProvider

class GridTableHeaderRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    private val columnRepository = context.getAppEntryPoint().columnRepository()
    private val applicationRepository = context.getAppEntryPoint().applicationRepository()

    /**
     * The configuration is read only once here, so this view does not update itself after an
     * orientation or layout direction change.
     */
    private val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    private val isRTL = resources.configuration.layoutDirection == LayoutDirection.RTL

    private val horizontalMargin = resources.getDimensionPixelSize(R.dimen.grid_table_horizontal_margin)
    private val headerHeight = resources.getDimensionPixelSize(R.dimen.grid_table_header_height)
    private val recordWidthNarrow = resources.getDimensionPixelSize(R.dimen.grid_table_record_width_narrow)

    /**
     * Changing this flag has no visible effect until refreshData runs again.
     */
    private var columnEditingEnabled = true

    private val recyclerView: GridTableRow
    private val primaryFieldCell: GridTableHeaderCell

    fun getRecyclerView() = recyclerView

    fun clearData() {
        (recyclerView.adapter as GridTableHeaderAdapter).clearColumns()
    }

    /**
     * The default list is read again on every call without arguments: the active table's visible
     * column order with null entries removed.
     */
    fun refreshData(
        columns: List<Column> = columnRepository.getActiveTableVisibleColumnOrder(
            applicationRepository.getActiveApplicationId()
        ).filterNotNull()
    ) {
        // In portrait the first column never appears in this row, because it is always left out of
        // the list sent to the adapter.
        if (isLandscape) {
            val primaryField = columns.getOrNull(0)
            if (primaryField == null) {
                primaryFieldCell.clearData()
            } else {
                primaryFieldCell.setData(primaryField, isPrimaryField = true, columnEditingEnabled)
            }
        }

        // For example, three columns send columns two and three to the adapter, while one or zero
        // columns send an empty list. The copy means that clearColumns later clears the adapter's
        // own list and not a view onto the caller's list.
        val columnsWithoutPrimaryField = if (columns.size > 1) columns.subList(1, columns.size) else emptyList()
        (recyclerView.adapter as GridTableHeaderAdapter)
                .updateColumns(columnsWithoutPrimaryField.toMutableList(), columnEditingEnabled)
    }

    fun setColumnEditingEnabled(enabled: Boolean) {
        columnEditingEnabled = enabled
    }

    init {
        recyclerView = GridTableRow(context).apply {
            this.id = R.id.grid_table_header_recycler_view
            this.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this.adapter = GridTableHeaderAdapter(context)
            this.setHasFixedSize(true)
            addItemDecoration(HorizontalEndItemMarginDecoration(horizontalMargin, !isLandscape, isRTL))
            addItemDecoration(RTLSupportedDividerItemDecoration(context, isRTL))
        }

        primaryFieldCell = GridTableHeaderCell(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                recordWidthNarrow, headerHeight
            ).apply {
                // In left-to-right layouts the horizontal margin is applied on the left side, and
                // in right-to-left layouts it is applied on the right.
                if (isRTL) setMargins(0, 0, horizontalMargin, 0) else setMargins(horizontalMargin, 0, 0, 0)
            }
            // The border is drawn on the side of the cell that faces the scrolling headers.
            this.setBackgroundResource(
                if (isRTL) R.drawable.grid_table_header_primary_cell_background_border_left
                else R.drawable.grid_table_header_primary_cell_background_border_right
            )
        }
        // The row fills the parent's width minus a horizontal margin on each side, and it has the
        // fixed header height.
        this.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, headerHeight
        ).apply {
            setMargins(horizontalMargin, 0, horizontalMargin, 0)
        }
        addView(recyclerView)
        // In landscape the primary field stays pinned at the start, so the scrolling headers leave room for it
        if (isLandscape) {
            // For example, the start padding equals the narrow record width plus the margin, so
            // the first scrolling header begins after the pinned cell. The pinned cell is added
            // after the recycler view, so it is drawn on top of it.
            recyclerView.setPaddingRelative(recordWidthNarrow + horizontalMargin, 0, 0, 0)
            addView(primaryFieldCell)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    class GridTableHeaderAdapter(private val context: Context) : RecyclerView.Adapter<HeaderCellViewHolder>() {
        private var columns: MutableList<Column> = mutableListOf()
        private var columnEditingEnabled: Boolean = true

        fun getColumns(): MutableList<Column> = columns
        fun setColumns(value: MutableList<Column>) { columns = value }

        fun getColumnEditingEnabled(): Boolean = columnEditingEnabled
        fun setColumnEditingEnabled(value: Boolean) { columnEditingEnabled = value }

        /**
         * The stored list is emptied in place, so any reference obtained from getColumns is
         * emptied too.
         */
        fun clearColumns() {
            columns.clear()
            notifyDataSetChanged()
        }

        /**
         * The list reference itself is replaced, so later changes to the caller's list can change
         * what this adapter shows.
         */
        fun updateColumns(columns: MutableList<Column>, columnEditingEnabled: Boolean) {
            this.columns = columns
            this.columnEditingEnabled = columnEditingEnabled
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderCellViewHolder {
            val columnCell = GridTableHeaderCell(context)
            return HeaderCellViewHolder(columnCell)
        }

        override fun onBindViewHolder(holder: HeaderCellViewHolder, position: Int) {
            // This check skips binding for any position at or past the current column count.
            if (position >= itemCount) return
            val column = columns[position]
            holder.setColumn(column, columnEditingEnabled)
        }

        override fun getItemCount(): Int {
            return columns.size
        }
    }

    /**
     * Each header cell's width is chosen by the type of its column.
     */
    class HeaderCellViewHolder(itemView: GridTableHeaderCell) : RecyclerView.ViewHolder(itemView) {
        private val narrowCellWidth = itemView.resources.getDimensionPixelSize(R.dimen.grid_table_record_width_narrow)
        private val wideCellWidth = itemView.resources.getDimensionPixelSize(R.dimen.grid_table_record_width_wide)

        fun setColumn(column: Column, columnEditingEnabled: Boolean) {
            val headerCell = itemView as GridTableHeaderCell
            val columnType = AirtableApp.instance.component.getColumnTypeProvider(column.type)

            headerCell.setData(column, columnEditingEnabled = columnEditingEnabled)
            val layoutParams = headerCell.layoutParams

            val desiredWidth = columnType.getDesiredCellWidthForCardView(column.typeOptions)
            // Checkbox and attachment columns get the fixed attachment summary width. For any
            // other type, only a desired width of exactly 140 gets the wide width, and every other
            // value gets the narrow width.
            layoutParams.width =
                if (columnType is CheckboxColumnTypeProvider || columnType is MultipleAttachmentColumnTypeProvider) {
                    headerCell.resources.getDimensionPixelSize(R.dimen.grid_table_attachment_summary_width_with_padding)
                } else {
                    if (desiredWidth == 140) wideCellWidth else narrowCellWidth
                }
            // The modified params are assigned back to the cell so that the new width takes
            // effect.
            headerCell.layoutParams = layoutParams
        }

        fun getTableHeaderCell(): GridTableHeaderCell = itemView as GridTableHeaderCell
    }
}

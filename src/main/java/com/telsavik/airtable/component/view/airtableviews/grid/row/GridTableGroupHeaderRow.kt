/*
 * Builds the scrollable grid row for a group header: a vertical stack of three level rows (depths
 * 0 to 2) sits next to the recycler view inherited from the base row. bind shows only the level
 * rows whose depth appears in the header and binds each one to its matching level. It also sizes
 * the recycler view to the number of levels. A header with no levels hides the whole row.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.component.view.airtableviews.grid.CellSelectionManager
import com.telsavik.airtable.model.lib.api.GroupHeader
import com.telsavik.airtable.rowunits.RowUnit

class GridTableGroupHeaderRow(
    context: Context,
    cellSelectionManager: CellSelectionManager,
) : GridTableScrollableBaseRow(context) {
    /**
     * This is the height of one level row. It is used to size the recycler view to match the
     * visible level rows.
     */
    private val groupHeaderLevelRowHeight = resources.getDimensionPixelSize(R.dimen.grid_table_grouped_header_height)
    private val groupHeadersLayout: LinearLayout

    init {
        groupHeadersLayout = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.grid_table_group_header_divider)
            // This default puts dividers above, between and below the levels. bind replaces it on
            // every call.
            showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END
            // The child at each index is created with that index as its depth, so bind can look up
            // a child by a level's depth.
            repeat(3) { addView(GridTableGroupHeaderLevelRow(context, it)) }
        }

        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(groupHeadersLayout)

        with(recyclerView) {
            // The adapter is built with renderEmptySpace set to true, and the shared cell
            // selection manager is passed straight through to it.
            adapter = GridTableRecordCellAdapter(
                context,
                orientation = recyclerView.resources.configuration.orientation,
                cellSelectionManager = cellSelectionManager,
                renderEmptySpace = true,
                json = context.getAppEntryPoint().json(),
            )
            // The qualified this makes the group header row add the recycler view as its child,
            // rather than the recycler view trying to add itself.
            this@GridTableGroupHeaderRow.addView(this)
        }
    }

    fun bind(groupHeader: GroupHeader, isFirst: Boolean, tableIdToRowUnit: Map<String, RowUnit>) {
        // When there are no levels, every child and the row itself are hidden, and binding stops
        // here.
        if (groupHeader.levels.isEmpty()) {
            children.forEach { it.visibility = GONE }
            visibility = GONE
            return
        } else {
            // Views are set visible again because a reused row may have been hidden by an earlier
            // bind with an empty header.
            children.forEach { it.visibility = VISIBLE }
            visibility = VISIBLE
        }

        // The first header drops the divider above it. Every other header keeps all three divider
        // positions.
        if (isFirst) {
            groupHeadersLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END
        } else {
            groupHeadersLayout.showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END
        }

        // The levels are taken as a continuous run of depths. For example, depths 1 and 2 hide
        // child 0, bind child 1 to levels[0] and child 2 to levels[1], and then hide any children
        // after that.
        val firstLevel = groupHeader.levels.first().depth
        val lastLevel = groupHeader.levels.last().depth
        repeat(firstLevel) {
            groupHeadersLayout.getChildAt(it).visibility = GONE
        }
        for (i in firstLevel .. lastLevel) {
            groupHeadersLayout.getChildAt(i).apply {
                visibility = VISIBLE
                (this as GridTableGroupHeaderLevelRow).bind(groupHeader.levels[i - firstLevel], isFirst, tableIdToRowUnit)
            }
        }
        // Level rows deeper than the last level are hidden, so that a previous bind with more
        // levels does not leave rows showing.
        for (i in lastLevel + 1 until groupHeadersLayout.childCount) {
            groupHeadersLayout.getChildAt(i).visibility = GONE
        }

        // For example, two levels set the recycler view height to twice the level row height.
        recyclerView.layoutParams = recyclerView.layoutParams.apply {
            height = groupHeaderLevelRowHeight * groupHeader.levels.size
        }
    }
}

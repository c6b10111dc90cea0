/*
 * Renders one level of a grid group header: a spacer indents the row by its depth, then it shows
 * the grouping column's name, the group key drawn by that column's type provider, and the group's
 * record count. The depth is fixed at construction and only sets the spacer width, so one instance
 * serves one depth. bind reads the column from the active application and may run many times on
 * the same view, swapping the key content each time. When the column cannot be found, bind returns
 * early and the row keeps whatever it showed before.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.component.view.airtableviews.grid.cell.GridTableEmptyRecordCell
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.dagger.getColumnTypeProvider
import com.telsavik.airtable.model.lib.api.GroupHeaderLevel
import com.telsavik.airtable.rowunits.RowUnit

class GridTableGroupHeaderLevelRow(context: Context, depth: Int) : ConstraintLayout(context) {
    private val mobileSessionManager = context.getActiveSessionEntryPoint().sessionManager()
    private val appEntryPoint = context.getAppEntryPoint()
    private val applicationRepository = appEntryPoint.applicationRepository()
    private val columnRepository = appEntryPoint.columnRepository()

    /**
     * The same padding is applied on both the left and right sides of the row.
     */
    private val horizontalPadding =
        resources.getDimensionPixelSize(R.dimen.grid_table_grouped_header_horizontal_padding)
    /**
     * The width added per group level; the spacer is this value multiplied by the depth.
     */
    private val levelInset = resources.getDimensionPixelSize(R.dimen.grid_table_grouped_header_level_inset)

    private val levelInsetSpacer: View
    private val columnName: TextView
    private val groupKey: FrameLayout
    private val summaryView: TextView

    init {
        inflate(context, R.layout.grid_table_grouped_header_row, this)

        // Every level row has the same fixed height. The height of the enclosing group header's
        // list is computed by multiplying this height by the number of levels.
        val height = resources.getDimensionPixelSize(R.dimen.grid_table_grouped_header_height)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        setLayoutParams(layoutParams)
        setBackgroundColor(ContextCompat.getColor(context, R.color.aero_background_default))
        // Turning off clipping lets child views draw outside their own bounds instead of being cut
        // off at their edges.
        clipChildren = false

        // Indent the row according to its group depth
        levelInsetSpacer = findViewById<View>(R.id.group_level_inset_spacer).apply {
            // For example, depth 2 with a 16px inset gives a 32px spacer, and depth 0 gives a
            // spacer of zero width.
            this.layoutParams = this.layoutParams.apply { width = depth * levelInset }
        }

        columnName = findViewById(R.id.group_column_name)
        groupKey = findViewById(R.id.group_key)
        summaryView = findViewById(R.id.group_summary)
    }

    fun bind(groupHeaderLevel: GroupHeaderLevel, isFirst: Boolean, tableIdToRowUnit: Map<String, RowUnit>) {
        // If the column lookup returns null, nothing below runs, so the name, key and count from
        // an earlier bind stay on screen.
        val column = columnRepository.getColumn(
            applicationRepository.getActiveApplicationId(), groupHeaderLevel.columnId.assertModelIdType<ColumnId>(),
        ) ?: return
        val columnTypeProvider = AirtableApp.instance.component.getColumnTypeProvider(column.type)

        columnName.text = column.name

        // Old content must be removed first, or every bind would stack another key view inside the
        // same container.
        groupKey.removeAllViews()
        // rowId is null because a group key belongs to no record. When the provider returns no
        // view, an empty record cell fills the slot instead.
        val content = columnTypeProvider.getCardView(
            context = context,
            tableId = mobileSessionManager.activeTableId,
            rowId = null,
            columnId = column.id,
            cellValue = groupHeaderLevel.groupKey,
            opts = column.typeOptions,
            appBlanket = applicationRepository.activeAppBlanket,
            tableIdToRowUnit = tableIdToRowUnit
        ) ?: GridTableEmptyRecordCell(context)
        // The content keeps its own width and height and is anchored at the start edge, centered
        // vertically.
        groupKey.addView(
            content,
            FrameLayout.LayoutParams(
                content.layoutParams.width,
                content.layoutParams.height,
                Gravity.START or Gravity.CENTER_VERTICAL
            )
        )

        val summary = groupHeaderLevel.count.toString()
        // For example, a count of 12 on the first header at depth 0 becomes the formatted count
        // label, while any other level shows the bare text "12".
        summaryView.text = if (isFirst && groupHeaderLevel.depth == 0) {
            context.getString(R.string.grid_table_grouped_header_summary_count_label, summary)
        } else {
            summary
        }
    }
}

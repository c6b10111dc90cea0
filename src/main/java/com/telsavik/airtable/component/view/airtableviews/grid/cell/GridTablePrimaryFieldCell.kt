/*
 * Renders the primary field of one grid row. It shows the cell's value as text, adds group and
 * search highlighting, and shows an optional row color strip. Layout and background are picked
 * once at construction from the orientation. In landscape the cell has a fixed narrow width, a
 * rounded background and a border; in portrait it is full width and transparent, with no border.
 * updateData stores the row, column and display options, then redraws through notifyDataUpdated,
 * which does nothing until a column has been set. getCellValue pulls the raw value for that row
 * and column from the row repository of the active application.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.cell

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.dagger.AppAggregatorEntryPoint
import com.telsavik.airtable.dagger.getColumnTypeProvider
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.json.JsonElement

class GridTablePrimaryFieldCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

	private val mobileSessionManager = context.getActiveSessionEntryPoint().sessionManager()
	private val appEntryPoint: AppAggregatorEntryPoint = context.getAppEntryPoint()
	private val applicationRepository: ApplicationRepository = appEntryPoint.applicationRepository()
	private val rowRepository: RowRepository = appEntryPoint.rowRepository()

	/**
	 * Orientation and layout direction are read only once, so this cell keeps its first layout
	 * through later configuration changes.
	 */
	private val deviceOrientation: Int = resources.configuration.orientation
	private val isRTL: Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

	private val recordHeight: Int = resources.getDimensionPixelSize(R.dimen.grid_table_record_height)
	private val recordWidthNarrow: Int = resources.getDimensionPixelSize(R.dimen.grid_table_record_width_narrow)
	private val primaryFieldRowHeight: Int = resources.getDimensionPixelSize(R.dimen.grid_table_primary_field_row_height)
	private val defaultBackgroundColor = ContextCompat.getColor(context, R.color.grid_table_header_group_background)
	private val searchHighlightColor = ContextCompat.getColor(context, R.color.grid_cell_search_background)
	private val groupHighlightColor = ContextCompat.getColor(context, R.color.blue)
	private val comboSearchGroupHighlightColor = ContextCompat.getColor(context, R.color.grid_cell_combo_search_group_background)

	private val rowColorView: View
	private val textView: TextView
	private var column: Column? = null
	var onClickAction: () -> Unit = {}
	private var rowId: String? = null
	private var tableIdToRowUnit: Map<String, RowUnit> = emptyMap()
	private var rowColor: String? = null
	private var searchQuery: String? = null

	init {
		inflate(context, R.layout.layout_primary_field_cell, this)

		id = R.id.primary_field_cell
		layoutParams = if (deviceOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			LayoutParams(recordWidthNarrow, recordHeight)
		} else {
			// -1 is MATCH_PARENT, so in portrait the cell fills the row's width.
			LayoutParams(-1, primaryFieldRowHeight)
		}
		orientation = HORIZONTAL

		rowColorView = findViewById(R.id.row_color)
		textView = findViewById(R.id.text)

		if (deviceOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			// The rounded side is mirrored for right-to-left layouts; the tint in
			// notifyDataUpdated later colors this same drawable.
			setBackgroundResource(
				if (isRTL) {
					R.drawable.grid_table_record_row_rounded_right
				} else {
					R.drawable.grid_table_record_row_rounded_left
				}
			)
			findViewById<View>(R.id.border).visibility = View.VISIBLE
		} else {
			findViewById<View>(R.id.border).visibility = View.GONE
			setBackgroundColor(Color.TRANSPARENT)
		}
	}

	fun updateData(
		rowId: String,
		column: Column,
		tableIdToRowUnit: Map<String, RowUnit>,
		rowColor: String?,
		searchQuery: String?
	) {
		// All fields are stored before the redraw, because notifyDataUpdated and getCellValue read
		// them rather than taking parameters.
		this.rowId = rowId
		this.column = column
		this.tableIdToRowUnit = tableIdToRowUnit
		this.rowColor = rowColor
		this.searchQuery = searchQuery
		notifyDataUpdated()
	}

	private fun notifyDataUpdated() {
		if (column == null) {
			return
		}

		// The provider for the column's type turns the raw JSON value into display text, using the
		// type options, the active app blanket and the table-to-row-unit map.
		val cellValueStr = AirtableApp.instance.component.getColumnTypeProvider(column?.type)
			.convertCellValueToString(
				getCellValue(),
				column?.typeOptions,
				applicationRepository.activeAppBlanket,
				tableIdToRowUnit
			)
		val viewText = if (cellValueStr.isEmpty()) {
			// Empty text is replaced by the empty-record name for the active table's row unit.
			// RECORD is used when the map has no entry, including when there is no active table
			// and the key falls back to "".
			with(ForeignKeyColumnDataProvider) { context.getEmptyRecordName(tableIdToRowUnit.getOrDefault(mobileSessionManager.activeTableId ?: "", RowUnit.RECORD)) }
		} else {
			StringUtils.collapseWhitespace(cellValueStr)
		}

		val spannable = Spannable.Factory.getInstance().newSpannable(viewText)
		val isGroupHighlighted = mobileSessionManager.activeView?.groupLevelsCollection?.find {
			it.columnId == column?.id
		} != null

		// In landscape the group state tints the whole background. In portrait the background is
		// transparent, so the group color is applied as a span over all of the text instead.
		if (deviceOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			background.setTint(
				if (isGroupHighlighted) {
					groupHighlightColor
				} else {
					defaultBackgroundColor
				}
			)
		} else if (isGroupHighlighted) {
			spannable.setSpan(
				BackgroundColorSpan(groupHighlightColor), 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
			)
		}

		// Only the first case-insensitive match is highlighted. For example, with "Order 12" and
		// query "der", start is 2 and end is 5. When the column is also grouped, the combined
		// color replaces the plain search color.
		if (!searchQuery.isNullOrEmpty() && viewText.isNotEmpty() && viewText.contains(searchQuery!!, true)) {
			val start = viewText.indexOf(searchQuery!!, ignoreCase = true)
			val end = start + searchQuery!!.length
			spannable.setSpan(
				BackgroundColorSpan(
					if (isGroupHighlighted) {
						comboSearchGroupHighlightColor
					} else {
						searchHighlightColor
					}
				), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}

		// mutate() keeps the tint on this cell's strip drawable rather than on shared drawable
		// state. INVISIBLE rather than GONE keeps the strip's space, so the text lines up across
		// rows.
		if (!rowColor.isNullOrEmpty()) {
			rowColorView.visibility = View.VISIBLE
			rowColorView.background.mutate().setTint(ModelUtils.getSelectItemBackgroundColor(context, rowColor))
		} else {
			rowColorView.visibility = View.INVISIBLE
		}

		// BufferType.SPANNABLE keeps the highlight spans on the text as set.
		textView.setText(spannable, TextView.BufferType.SPANNABLE)
	}

	/**
	 * Only the text fades; the background and the row color strip keep full opacity.
	 */
	fun setTextAlpha(alpha: Float) {
		textView.alpha = alpha
	}

	/**
	 * Returns null when no column is set or the repository has no such row. If rowId is null or
	 * empty, a newly created RowId is passed in its place; otherwise the string goes through
	 * assertModelIdType for RowId.
	 */
	private fun getCellValue(): JsonElement? {
		return column?.let {
			val rowId = this.rowId
			rowRepository.getRowOrNull(
				applicationRepository.getActiveApplicationId().value,
				if (!rowId.isNullOrEmpty()) {
					rowId.assertModelIdType(RowId::class.java)
				} else {
					AirtableModelId.create(RowId::class.java)
				}.value
			)?.getCellValueByColumnId(it.id)
		}
	}

}

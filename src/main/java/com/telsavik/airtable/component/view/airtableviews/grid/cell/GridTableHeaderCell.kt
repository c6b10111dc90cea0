/*
 * Draws one header cell of the grid, showing the column's type icon followed by its name. setData
 * fills the cell. It tints the background when the active view groups by that column, and it sets
 * a tap action that opens a column bottom sheet only when editing is enabled and the current user
 * can at least read the active application. clearData blanks the text and icon and resets the
 * background, so a reused cell shows no earlier column. The session and permission managers are
 * read through getters, so each use sees the current session.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.cell

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.component.view.airtableviews.grid.column.GridColumnBottomSheet
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.DisplayTypeManager
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.session.sessionManager

class GridTableHeaderCell : LinearLayout {
	/**
	 * This is a getter, not a stored value, so each access resolves the session manager from the
	 * context again.
	 */
	private val mobileSessionManager get() = context.sessionManager
	private val permissionsManager get() = context.getActiveSessionEntryPoint().permissionsManager()

	private val groupedBackgroundColor = ContextCompat.getColor(context, R.color.grid_table_header_group_background)
	private val iconSize = resources.getDimensionPixelSize(R.dimen.grid_table_header_icon_size)
	private val iconMargin = resources.getDimensionPixelOffset(R.dimen.grid_table_header_icon_margin)
	private val iconColor = ContextCompat.getColor(context, R.color.aero_foreground_subtle)

	private val icon: ImageView = ImageView(context).apply {
		layoutParams = LinearLayout.LayoutParams(iconSize, iconSize).apply {
			marginEnd = iconMargin
			gravity = Gravity.CENTER_VERTICAL
		}
		setColorFilter(iconColor)
	}

	/**
	 * A single line with an end ellipsis keeps long column names inside the fixed header height.
	 */
	private val columnName: TextView = TextView(context).apply {
		setTextColor(ContextCompat.getColor(context, R.color.aero_foreground_subtle))

		val textSized = resources.getDimension(R.dimen.grid_table_header_text_size)
		// getDimension already returns pixels, so the unit is PX; the default SP unit would scale
		// the size a second time.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, textSized)

		setSingleLine()
		ellipsize = TextUtils.TruncateAt.END
	}

	constructor(context: Context) : super(context) {
		initialize()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initialize()
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		initialize()
	}

	/**
	 * Every constructor calls this. The icon is added before the name, so it always sits at the
	 * start of the row.
	 */
	private fun initialize() {
		layoutParams = ViewGroup.LayoutParams(
			resources.getDimensionPixelSize(R.dimen.grid_table_record_width_narrow),
			resources.getDimensionPixelSize(R.dimen.grid_table_header_height)
		)

		val horizontalPadding = resources.getDimensionPixelSize(R.dimen.grid_table_cell_horizontal_padding)
		setPadding(horizontalPadding,0, horizontalPadding,0)
		gravity = Gravity.CENTER_VERTICAL

		addView(icon)
		addView(columnName)

		// The theme's selectableItemBackground is set as the foreground, so the touch feedback
		// draws above the background color that setData changes.
		val outValue = TypedValue()
		context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
		foreground = ContextCompat.getDrawable(context, outValue.resourceId)
	}

	/**
	 * Primary field cells keep their background; other cells go back to transparent (color 0).
	 */
	fun clearData(isPrimaryField: Boolean = false) {
		columnName.text = ""
		icon.setImageDrawable(null)
		if (!isPrimaryField) {
			setBackgroundColor(0)
		}
	}

	fun setData(column: Column, isPrimaryField: Boolean = false, columnEditingEnabled: Boolean = true) {
		this.columnName.text = column.name

		// With GONE, a null display type removes the icon and its margin entirely, so the name
		// moves to the start.
		if (column.displayType == null) {
			icon.visibility = GONE
		} else {
			icon.setImageResource(DisplayTypeManager.getDisplayIconResource(column.displayType))
			icon.visibility = VISIBLE
		}

		if (!isPrimaryField) {
			setBackgroundColor(
				if (isColumnGrouped(column.id ?: "")) {
					groupedBackgroundColor
				} else {
					0
				}
			)
		}

		// The else branch clears the listener. Without it, a reused cell could keep a tap action
		// from a column it no longer shows.
		if (columnEditingEnabled && permissionsManager
							.getApplicationPermissionLevelForCurrentUser(mobileSessionManager.activeApplicationId)
							.can(PermissionLevel.READ)
		) {
			setOnClickListener {
				// The sheet gets the column, the active view's summary for it (possibly null), and
				// whether it is the active table's primary column. The column name is used as the
				// fragment tag, and the hosting activity must be a FragmentActivity.
				GridColumnBottomSheet().apply {
					setData(
						column,
						mobileSessionManager.activeView?.getCalculatedColumnSummary(column.id),
						mobileSessionManager.activeTable?.primaryColumnId == column.id
					)
				}.show((context.getActivity() as FragmentActivity).supportFragmentManager, column.name)
			}
		} else {
			setOnClickListener(null)
		}
	}

	/**
	 * Returns false when there is no active view or no group levels; otherwise it is true if any
	 * group level names this column.
	 */
	private fun isColumnGrouped(columnId: String): Boolean {
		return mobileSessionManager.activeView?.groupLevelsCollection?.find { it.columnId == columnId } != null
	}

	/**
	 * Returns the text shown right now, which is empty after clearData.
	 */
	fun getColumnName(): String {
		return columnName.text.toString()
	}

}

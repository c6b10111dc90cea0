/*
 * Draws an empty grid record cell as a fixed-size view filled with a light gray color.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R

class GridTableEmptyRecordCell: View {

	constructor(context: Context) : super(context) {
		// Width and height come from dimension resources, so a parent that sets its own layout
		// params replaces this size.
		layoutParams = ViewGroup.LayoutParams(
			resources.getDimensionPixelSize(R.dimen.grid_table_record_empty_view_width),
			resources.getDimensionPixelSize(R.dimen.grid_table_record_empty_view_height)
		)
		setBackgroundColor(ContextCompat.getColor(context, R.color.grayLight1))
	}
}

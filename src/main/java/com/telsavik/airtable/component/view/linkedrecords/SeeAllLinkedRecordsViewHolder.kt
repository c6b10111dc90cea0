package com.telsavik.airtable.component.view.linkedrecords

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitPluralsResource
import com.telsavik.airtable.rowunits.android.getRowUnitQuantityString

/**
 * Shows the "See all linked records" label together with the total number of linked records.
 *
 * @param itemView The text view that displays the label.
 */
class SeeAllLinkedRecordsViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView) {

	/**
	 * The count is passed twice: once to choose the plural form and once as the format argument
	 * shown in the label.
	 */
	fun updateTotalRecordsCount(count: Int, rowUnit: RowUnit) {
		(itemView as TextView).text = itemView.context.getRowUnitQuantityString (
			RowUnitPluralsResource.SEE_ALL_LINKED_RECORDS,
			rowUnit,
			count,
			count
		)
	}
}

/*
 * Holds the two view holder kinds for the time zone list. Each one looks up its TextViews once,
 * when it is constructed, and bind only fills them in from a list item. The row holder also reads
 * back the text it is showing.
 */
package com.telsavik.airtable.activity.metadata.datetime.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R

internal sealed class TimeZoneListViewHolder(
	viewHolderView: View,
) : RecyclerView.ViewHolder(viewHolderView) {

	class HeaderViewHolder(
		viewHolderView: View,
	) : TimeZoneListViewHolder(viewHolderView = viewHolderView) {
		private val headerTextView: TextView =
			itemView.findViewById(R.id.viewholder_time_zone_list_header)

		fun bind(
			sectionHeader: TimeZoneListItem.TimeZoneSectionHeader,
		) {
			// Resources.getText keeps any styling in the string resource.
			headerTextView.text = itemView.resources.getText(sectionHeader.titleRes)
		}
	}

	class RowItemViewHolder(
		viewHolderView: View,
	) : TimeZoneListViewHolder(viewHolderView = viewHolderView) {
		private val timeZoneIdTextView: TextView =
			itemView.findViewById(R.id.viewholder_time_zone_row_time_zone_id_textview)
		private val timeZoneShortNameTextView: TextView =
			itemView.findViewById(R.id.viewholder_time_zone_row_time_zone_short_name_textview)

		fun bind(
			timeZoneInfo: TimeZoneListItem.TimeZoneRowItem,
			clickListener: (TimeZoneListItem.TimeZoneRowItem) -> Unit,
		) {
			timeZoneIdTextView.text = timeZoneInfo.id
			timeZoneShortNameTextView.text = timeZoneInfo.shortName
			// The listener is replaced on every bind and captures this item, so a recycled view
			// reports only the row last bound to it.
			itemView.setOnClickListener { clickListener(timeZoneInfo) }
		}

		/**
		 * Returns the displayed zone id, which is empty or stale until bind has run for the
		 * current item.
		 */
		fun timeZoneText(): String {
			return timeZoneIdTextView.text.toString()
		}

		fun timeZoneShortName(): String {
			return timeZoneShortNameTextView.text.toString()
		}
	}
}

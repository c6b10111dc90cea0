/*
 * Turns a list of time zone headers and rows into RecyclerView views. getItemViewType maps each
 * item's subclass to a ViewType ordinal, onCreateViewHolder inflates the layout for that ordinal,
 * and onBindViewHolder casts the item to the subclass its holder expects. The diff callback passed
 * to ListAdapter decides which views are kept when a new list is submitted.
 */
package com.telsavik.airtable.activity.metadata.datetime.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.telsavik.airtable.R

internal class TimeZoneListAdapter(
	private val onClickListener: (TimeZoneListItem.TimeZoneRowItem) -> Unit,
) : ListAdapter<TimeZoneListItem, TimeZoneListViewHolder>(
	TimeZoneListAdapterDiffUtil
) {
	/**
	 * RecyclerView only sees each constant's ordinal, which getItemViewType and onCreateViewHolder
	 * both use.
	 */
	private enum class ViewType {
		HEADER,
		ROW_ITEM,
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): TimeZoneListViewHolder {
		when (viewType) {
			ViewType.HEADER.ordinal -> {
				val inflator = LayoutInflater.from(parent.context)

				val view = inflator.inflate(
					R.layout.viewholder_time_zone_list_header,
					parent,
					false
				)
				return TimeZoneListViewHolder.HeaderViewHolder(viewHolderView = view)
			}
			ViewType.ROW_ITEM.ordinal -> {
				val inflator = LayoutInflater.from(parent.context)

				val view = inflator.inflate(
					R.layout.viewholder_time_zone_row_item,
					parent,
					false
				)
				return TimeZoneListViewHolder.RowItemViewHolder(viewHolderView = view)
			}
			else -> {
				// This is reached only if a viewType did not come from getItemViewType, and error
				// throws IllegalStateException.
				error("${TimeZoneListAdapter::class.simpleName} tried to inflate an invalid ViewType: $viewType")
			}
		}
	}

	override fun onBindViewHolder(
		holder: TimeZoneListViewHolder,
		position: Int
	) {
		when (holder) {
			is TimeZoneListViewHolder.HeaderViewHolder -> {
				// The cast holds because this position was typed HEADER, which made
				// onCreateViewHolder build a HeaderViewHolder.
				holder.bind(getItem(position) as TimeZoneListItem.TimeZoneSectionHeader)
			}
			is TimeZoneListViewHolder.RowItemViewHolder -> {
				// Row holders get the adapter's listener, so a tap reports the row item it was
				// bound with.
				holder.bind(getItem(position) as TimeZoneListItem.TimeZoneRowItem, onClickListener)
			}
		}
	}

	override fun getItemViewType(position: Int): Int {
		return when (getItem(position)) {
			is TimeZoneListItem.TimeZoneSectionHeader -> ViewType.HEADER
			is TimeZoneListItem.TimeZoneRowItem -> ViewType.ROW_ITEM
		}.ordinal
	}
}

/*
 * Tells ListAdapter how to diff time zone lists. Headers match by title resource and rows by id,
 * and a matched pair counts as unchanged only when the data classes are equal.
 */
package com.telsavik.airtable.activity.metadata.datetime.view

import androidx.recyclerview.widget.DiffUtil

internal object TimeZoneListAdapterDiffUtil : DiffUtil.ItemCallback<TimeZoneListItem>() {

	override fun areItemsTheSame(
		oldItem: TimeZoneListItem,
		newItem: TimeZoneListItem
	): Boolean {
		return when {
			oldItem is TimeZoneListItem.TimeZoneSectionHeader && newItem is TimeZoneListItem.TimeZoneSectionHeader ->
				oldItem.titleRes == newItem.titleRes
			// A header and a row never match, even at the same position.
			oldItem is TimeZoneListItem.TimeZoneRowItem && newItem is TimeZoneListItem.TimeZoneRowItem ->
				oldItem.id == newItem.id
			else -> false
		}
	}

	override fun areContentsTheSame(
		oldItem: TimeZoneListItem,
		newItem: TimeZoneListItem
	): Boolean = oldItem == newItem
}

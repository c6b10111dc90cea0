/*
 * Defines the two list entry kinds: a section header naming a string resource, and a time zone
 * row.
 */
package com.telsavik.airtable.activity.metadata.datetime.view

import androidx.annotation.StringRes

sealed class TimeZoneListItem {
	data class TimeZoneSectionHeader(
		@StringRes val titleRes: Int
	) : TimeZoneListItem()

	data class TimeZoneRowItem(
		val id: String,
		val shortName: String,
	) : TimeZoneListItem()
}

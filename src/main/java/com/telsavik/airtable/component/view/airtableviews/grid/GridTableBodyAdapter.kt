package com.telsavik.airtable.component.view.airtableviews.grid

/**
 * ViewHolder Types
 */
const val VIEW_TYPE_RECORD_ROW = 0
/**
 * These values are the view-type ids the adapter hands to RecyclerView.
 */
const val VIEW_TYPE_GROUP_HEADER = 1
const val VIEW_TYPE_UNKNOWN = -1

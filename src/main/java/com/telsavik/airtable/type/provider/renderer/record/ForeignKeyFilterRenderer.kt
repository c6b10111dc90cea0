package com.telsavik.airtable.type.provider.renderer.record

/**
 * Fragment tag for the bottom sheet of linked-record filters, used to find or replace it.
 */
private const val FRAGMENT_TAG_LINKED_RECORDS_FILTER_BOTTOM_SHEET = "tag_linked_records_filter_bottom_sheet"

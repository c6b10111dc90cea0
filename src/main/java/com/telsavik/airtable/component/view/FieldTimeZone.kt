package com.telsavik.airtable.component.view

/**
 * A time zone id with the title text shown for it.
 */
internal data class FieldTimeZone(
    val timeZoneId: String,
    val titleText: String
)

/*
 * Pairs row, column, view and table identifiers with HTML that may be null.
 */
package com.telsavik.airtable.airtablebus.event

data class HtmlForEmailReceivedEvent(
    val rowIds: List<String>,
    val columnIds: List<String>,
    val viewId: String,
    val tableId: String,
    val tableName: String,
    val html: String?,
)

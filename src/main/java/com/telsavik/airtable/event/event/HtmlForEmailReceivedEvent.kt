/*
 * Event carrying received email HTML, which may be null, with the rows, columns, view and table it
 * covers.
 */
package com.telsavik.airtable.event.event

data class HtmlForEmailReceivedEvent(
    val rowIds: List<String>,
    val columnIds: List<String>,
    val viewId: String,
    val tableId: String,
    val tableName: String,
    val html: String?,
)

/*
 * Event naming the table whose view sections were replaced.
 */
package com.telsavik.airtable.event

data class TableViewSectionsReplacedEvent(
	val tableId: String
)

/*
 * Event carrying a table's view section id and that section's new name.
 */
package com.telsavik.airtable.event

data class TableViewSectionNameChangedEvent(
	val tableId: String,
	val viewSectionId: String,
	val name: String
)

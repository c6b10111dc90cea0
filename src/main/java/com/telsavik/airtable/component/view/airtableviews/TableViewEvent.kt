/*
 * Sealed set of events describing changes to a table view. Whole-view signals are singleton
 * objects, while row, cell and summary changes are data classes. Events tied to one row implement
 * HasSpecificRowId, so handlers can read rowId without matching each subtype.
 */
package com.telsavik.airtable.component.view.airtableviews

sealed class TableViewEvent {
	interface HasSpecificRowId {
		val rowId: String
	}

	data class NewRecordAddedFromUserEvent(override val rowId: String) : TableViewEvent(), HasSpecificRowId

	object PermissionChanged : TableViewEvent()

	object RowsUpdated : TableViewEvent()

	object ColumnsUpdated : TableViewEvent()

	data class CellValueChanged(override val rowId: String, val columnId: String) : TableViewEvent(), HasSpecificRowId

	data class RowAdded(override val rowId: String, val position: Int) : TableViewEvent(), HasSpecificRowId

	data class RowDestroyed(override val rowId: String, val position: Int) : TableViewEvent(), HasSpecificRowId

	/**
	 * columnId defaults to null, so the event can name only a view.
	 */
	data class SummaryConfigChanged(val viewId: String, val columnId: String? = null) : TableViewEvent()
}

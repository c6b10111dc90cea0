package com.telsavik.airtable.lib.repositories.tables

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

/**
 * Table and view-section edits made by the user, each keyed by application and table id.
 */
interface UpdateTableFromUserDelegate {
	fun createTableViewSectionFromUser(applicationId: ApplicationId, tableId: String, name: String)
	fun deleteTableViewSectionFromUser(applicationId: ApplicationId, tableId: String, viewSectionId: String)
	fun destroyTableFromUser(applicationId: ApplicationId, tableId: String)
	/**
	 * Moves a view to targetIndex within the view section targetViewSectionId.
	 */
	fun moveSectionedViewFromUser(
		applicationId: ApplicationId,
		tableId: String,
		viewId: String,
		targetIndex: Int,
		targetViewSectionId: String
	)
	fun moveTableViewSectionFromUser(applicationId: ApplicationId, tableId: String, viewSectionId: String, targetIndex: Int)
	fun updateTableDescriptionFromUser(applicationId: ApplicationId, tableId: String, newDescription: String)
	fun updateTableNameFromUser(applicationId: ApplicationId, tableId: String, newName: String)
	fun updateTableViewSectionNameFromUser(
		applicationId: ApplicationId,
		tableId: String,
		viewSectionId: String,
		newName: String
	)
}

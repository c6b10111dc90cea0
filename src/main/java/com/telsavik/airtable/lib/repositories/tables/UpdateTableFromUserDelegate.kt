/*
 * Contract for table edits made by the user: renaming a table, changing its description and
 * destroying it. It also covers a table's view sections, which can be created, renamed, deleted
 * and reordered, and moving views between those sections.
 */
package com.telsavik.airtable.lib.repositories.tables

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId

interface UpdateTableFromUserDelegate {
	fun createTableViewSectionFromUser(applicationId: ApplicationId, tableId: TableId, name: String)
	fun deleteTableViewSectionFromUser(applicationId: ApplicationId, tableId: TableId, viewSectionId: ViewSectionId)
	fun destroyTableFromUser(applicationId: ApplicationId, tableId: TableId)
	/**
	 * Takes both a target index and a target section, so one call gives a view's section and its
	 * position in that section.
	 */
	fun moveSectionedViewFromUser(
		applicationId: ApplicationId,
		tableId: TableId,
		viewId: ViewId,
		targetIndex: Int,
		targetViewSectionId: ViewSectionId
	)
	fun moveTableViewSectionFromUser(applicationId: ApplicationId, tableId: TableId, viewSectionId: ViewSectionId, targetIndex: Int)
	/**
	 * Unlike the other new values here, newDescription is nullable, so a description can be passed
	 * as absent.
	 */
	fun updateTableDescriptionFromUser(applicationId: ApplicationId, tableId: TableId, newDescription: String?)
	fun updateTableNameFromUser(applicationId: ApplicationId, tableId: TableId, newName: String)
	fun updateTableViewSectionNameFromUser(
		applicationId: ApplicationId,
		tableId: TableId,
		viewSectionId: ViewSectionId,
		newName: String
	)
}

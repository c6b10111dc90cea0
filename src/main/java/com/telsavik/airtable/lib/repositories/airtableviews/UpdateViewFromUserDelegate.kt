/*
 * Declares user-initiated edits to a view: renaming it, changing its description, and moving it to
 * a new index among its table's views, each scoped to an application.
 */
package com.telsavik.airtable.lib.repositories.airtableviews

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId

interface UpdateViewFromUserDelegate {
    fun updateViewNameFromUser(
        applicationId: ApplicationId,
        viewId: ViewId,
        newName: String,
    )

	fun updateViewDescriptionFromUser(
		applicationId: ApplicationId,
		viewId: ViewId,
		newDescription: String?,
	)

	fun moveViewFromUser(
		applicationId: ApplicationId,
		tableId: TableId,
		viewId: ViewId,
		targetIndex: Int,
	)
}

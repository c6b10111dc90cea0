/*
 * Declares lookups that pick a table's view to show, either the first mobile-viewable one or the
 * last used, and check that a table's column and view data are present.
 */
package com.telsavik.airtable.lib.repositories.airtableviews

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.AirtableView

interface GetTableViewDelegate {
	fun getFirstMobileFriendlyViewId(tableId: TableId): ViewId
	fun getFirstMobileFriendlyView(tableId: TableId): AirtableView?
	fun getLastViewUsed(tableId: TableId): AirtableView?
	fun hasViewAndColumnData(applicationId: ApplicationId, tableId: TableId): Boolean
}

/*
 * Contract for editing an application's visible table order by adding, deleting or replacing table
 * ids.
 */
package com.telsavik.airtable.lib.repositories.tables

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

interface UpdateApplicationTableOrderDelegate {
	/**
	 * isFromOwnClient defaults to false here, while deleteApplicationTable requires callers to
	 * pass it.
	 */
	fun addApplicationTable(applicationId: ApplicationId, tableId: String, isFromOwnClient: Boolean = false)
	fun deleteApplicationTable(applicationId: ApplicationId, tableId: String, isFromOwnClient: Boolean)

	fun updateApplicationTableOrder(applicationId: ApplicationId, tableOrder: List<String>)
}

/*
 * Declares the contract for observing a row's activity as a Flow of RowActivity values.
 */
package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.rowactivity.RowActivity
import com.telsavik.http.models.interfaces.ApiPagesContext

import kotlinx.coroutines.flow.Flow

interface StreamRowActivityDelegate {
	/**
	 * Implementations inherit these defaults: pagesContext is null and forceRefresh is false.
	 * requestedColumnIds has no default and must always be passed.
	 */
	fun streamRowActivityForRow(
		applicationId: String,
		rowId: String,
		pagesContext: ApiPagesContext? = null,
		requestedColumnIds: List<ColumnId>?,
		forceRefresh: Boolean = false,
	): Flow<RowActivity>
}

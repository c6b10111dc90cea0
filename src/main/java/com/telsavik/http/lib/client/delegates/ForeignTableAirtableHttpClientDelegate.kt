/*
 * Declares three suspending lookups that search a table's rows by a search string, with limit and
 * offset paging. getRowsMatchingName returns an ApiApplicationReadRowsMatchingNamesResponse. The
 * two listing calls share ApiTableListRowsMatchingNameAndFiltersResponse and take an optional
 * pages context. They differ in filter shape: one takes a single ApiQueryFiltersSpec with optional
 * column ids and foreign key data, and the other takes a list of ApiQuerySpec with one column id.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.lib.client.params.ApplicationReadRowsMatchingNameParams
import com.telsavik.http.lib.client.params.ForForeignKeyData
import com.telsavik.http.models.ApiApplicationReadRowsMatchingNamesResponse
import com.telsavik.http.models.ApiTableListRowsMatchingNameAndFiltersResponse
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySpec

interface ForeignTableAirtableHttpClientDelegate {
	/**
	 * Unlike the other two methods, the ids here are plain strings; a null foreign key cell or ignore
	 * list leaves that input unset.
	 */
	suspend fun getRowsMatchingName(
		applicationId: String,
		tableId: String,
		searchString: String,
		limit: Int,
		offset: Int,
		includeColumnData: Boolean,
		returnOnlyPrimaryColumn: Boolean,
		rowIdsToIgnore: List<RowId>?,
		forForeignKeyCell: ApplicationReadRowsMatchingNameParams.ForeignKeyCell?,
	): ApiApplicationReadRowsMatchingNamesResponse

	suspend fun listRowsMatchingNameAndFilters(
		applicationId: ApplicationId,
		tableId: TableId,
		searchString: String,
		limit: Int,
		offset: Int,
		columnIds: List<ColumnId>?,
		forForeignKeyData: ForForeignKeyData?,
		filters: ApiQueryFiltersSpec,
		pagesContext: ApiPagesContext?,
	): ApiTableListRowsMatchingNameAndFiltersResponse

	/**
	 * The column id here is a plain String, not a ColumnId, even though the application and table
	 * ids are typed.
	 */
	suspend fun listForeignKeyRowsMatchingNameAndFilters(
		applicationId: ApplicationId,
		tableId: TableId,
		searchString: String,
		limit: Int,
		offset: Int,
		columnId: String,
		filters: List<ApiQuerySpec>,
		pagesContext: ApiPagesContext?,
	): ApiTableListRowsMatchingNameAndFiltersResponse
}

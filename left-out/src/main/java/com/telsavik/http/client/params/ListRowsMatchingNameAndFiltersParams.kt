/*
 * Holds the serializable request parameters for listing rows matched by an optional row name and
 * filters, paged by limit and offset.
 */
package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Properties marked EncodeDefault NEVER are left out of the encoded output while they equal
 * ApiOptional.None; a null filters value is not that default, so it is still written.
 */
@Serializable
data class ListRowsMatchingNameAndFiltersParams(
	val forForeignKeyData: ForForeignKeyData,
	val rowName: String?,
	val columnIds: List<ColumnId>,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	val searchPriorityColumnId: ApiOptional<ColumnId> = ApiOptional.None,
	val limit: Int,
	val offset: Int,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	val filters: ApiOptional<ApiQueryFiltersSpec>? = ApiOptional.None,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	val shouldRestrictToPageBundle: ApiOptional<Boolean> = ApiOptional.None,
)

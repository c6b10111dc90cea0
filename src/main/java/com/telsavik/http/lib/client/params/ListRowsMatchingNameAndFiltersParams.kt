/*
 * Carries the serializable parameters for a request that lists rows by row name and filters, paged
 * by limit and offset; three optional fields default to ApiOptional.None so callers can leave them
 * unset.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed for EncodeDefault. With Mode.NEVER, a field still equal to its
 * ApiOptional.None default is left out of the encoded output. A nullable filters set to null is
 * not its default, so it is still written.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
public data class ListRowsMatchingNameAndFiltersParams(
	public val forForeignKeyData: ForForeignKeyData?,
	public val rowName: String?,
	public val columnIds: List<ColumnId>?,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	@Serializable(with = OptionalSerializer::class)
	public val searchPriorityColumnId: ApiOptional<ColumnId> = ApiOptional.None,
	public val limit: Int,
	public val offset: Int,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	@Serializable(with = OptionalSerializer::class)
	public val filters: ApiOptional<ApiQueryFiltersSpec>? = ApiOptional.None,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	@Serializable(with = OptionalSerializer::class)
	public val shouldRestrictToPageBundle: ApiOptional<Boolean> = ApiOptional.None,
)

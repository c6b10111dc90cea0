/*
 * Carries serializable request parameters: an optional row name, a column id, row ids to ignore,
 * limit and offset for paging, and optional query specs.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.query.ApiQuerySpec
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is experimental; Mode.NEVER leaves querySpecs out of
 * the encoded output while it still equals its ApiOptional.None default.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ListForeignKeyRowsMatchingNameAndFiltersParams(
    val rowName: String?,
    val columnId: ColumnId,
    val rowIdsToIgnore: List<RowId>,
    val limit: Int,
    val offset: Int,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val querySpecs: ApiOptional<List<ApiQuerySpec>>? = ApiOptional.None,
)

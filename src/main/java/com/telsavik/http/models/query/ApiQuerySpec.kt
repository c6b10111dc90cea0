package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Serializable query spec; virtualColumns and limit are omitted from the encoded output while
 * None, because EncodeDefault NEVER skips default values. Null filters and sorts still follow the
 * format's default-encoding setting.
 */
@Serializable
public data class ApiQuerySpec(
    val source: ApiQuerySourceSpec,
    val columnIds: Set<ColumnId> = emptySet(),
    @Serializable(with = OptionalSerializer::class)
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val virtualColumns: ApiOptional<ApiQueryVirtualColumnsSpec> = ApiOptional.None,
    val filters: ApiQueryFiltersSpec? = null,
    val sorts: List<ApiQuerySortSpec>? = null,
    @Serializable(with = OptionalSerializer::class)
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val limit: ApiOptional<Int> = ApiOptional.None
)

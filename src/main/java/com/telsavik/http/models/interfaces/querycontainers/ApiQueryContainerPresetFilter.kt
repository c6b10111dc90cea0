/*
 * Describes one preset filter for kotlinx.serialization. id and columnId are required and name is
 * optional. The remaining filter fields wrap their values in ApiOptional, so a field left as None
 * stays distinct from one explicitly set to null.
 */
package com.telsavik.http.models.interfaces.querycontainers

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.FilterId
import com.telsavik.http.models.ApiFilterOperator
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.ApiFilterObj
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The opt-in is needed because EncodeDefault is experimental API. level's type argument is
 * non-nullable, so unlike the other wrapped fields it cannot hold an explicit null.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ApiQueryContainerPresetFilter(
    val id: FilterId,
    val columnId: ColumnId,
    val name: String? = null,

    // Optional fields are left out of the output entirely while they are unset.
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val filterObj: ApiOptional<ApiFilterObj?> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val operator: ApiOptional<ApiFilterOperator?> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val value: ApiOptional<JsonElement?> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val level: ApiOptional<Int> = ApiOptional.None,
)

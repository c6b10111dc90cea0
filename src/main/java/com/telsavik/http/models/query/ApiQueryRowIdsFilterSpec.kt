package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keeps only the rows with the given ids; [rowOriginWitness] tells through which foreign row they
 * were reached, when they were.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("rowIds")
data class ApiQueryRowIdsFilterSpec(
    val rowIds: List<RowId>,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val rowOriginWitness: ApiOptional<ApiQueryForeignKeyRowOriginWitness> = ApiOptional.None,
) : ApiQueryFilterSpec

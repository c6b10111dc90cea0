package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiFilterOperator
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Filter that compares a column's value against [value] using [operator].
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("columnComparison")
data class ApiQueryColumnComparisonFilterSpec(
  val columnId: ColumnId,
  val operator: ApiFilterOperator,
  val value: JsonElement?,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val operatorOptions: ApiOptional<ApiFilterOperatorOptions> = ApiOptional.None,
) : ApiQueryFilterSpec

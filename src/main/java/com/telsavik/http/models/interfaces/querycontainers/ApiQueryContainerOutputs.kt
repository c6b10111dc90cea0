package com.telsavik.http.models.interfaces.querycontainers

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.query.ApiPageElementOutput
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Page model representation for interfaces.QueryContainerOutputs
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ApiQueryContainerOutputs(
  val query: ApiPageElementOutput.Query,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val query1: ApiOptional<ApiPageElementOutput.Query> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val query2: ApiOptional<ApiPageElementOutput.Query> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val query3: ApiOptional<ApiPageElementOutput.Query> = ApiOptional.None
)

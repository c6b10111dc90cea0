/*
 * Holds a serializable query result: a transaction number, table data keyed by TableId, an
 * optional map of signed user-content URLs, a list of query slices and failure reasons keyed by
 * QueryId.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.QueryId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that omits a field gives zero, an empty
 * collection or ApiOptional.None rather than failing.
 */
@Serializable
data class ApiQueryModel(
  val applicationTransactionNumber: Long = 0L,
  val tableDataById: Map<TableId, ApiExecuteQuerySpecsResultTableData> = emptyMap(),
  // Only written when a value is present
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val signedUserContentUrls: ApiOptional<Map<String, String>> = ApiOptional.None,
  val querySlices: List<ApiExecuteQuerySpecsResultQuerySlice> = emptyList(),
  val failureReasonByQueryId: Map<QueryId, ApiExecuteQuerySpecFailureReason> = emptyMap()
)

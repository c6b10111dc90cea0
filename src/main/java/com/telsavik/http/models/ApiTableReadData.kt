/*
 * Carries one table's read result through kotlinx.serialization, with an id and view data
 * required, while rows, the last view used, signed URLs and the inclusion flag are wrapped in
 * ApiOptional so a missing field can be told apart from a present one.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Properties marked EncodeDefault NEVER are left out of encoded output whenever they still hold
 * ApiOptional.None, and on decoding a missing key falls back to that default.
 */
@Serializable
data class ApiTableReadData(
  val id: String,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val rows: ApiOptional<List<ApiTableReadDataRowJson>> = ApiOptional.None,
  val viewDatas: List<ApiAirtableViewReadData>,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val lastViewIdUsed: ApiOptional<ViewId> = ApiOptional.None,
  val schemaChecksum: String? = null,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val signedUserContentUrls: ApiOptional<Map<String, String>> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val hasOnlyIncludedRowAndCellDataForIncludedViews: ApiOptional<Boolean> = ApiOptional.None,
  val loadedSlices: List<ApiTableReadSlice> = emptyList(),
)

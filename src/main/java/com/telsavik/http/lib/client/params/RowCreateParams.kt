/*
 * Serializable parameters for creating a row in the given table. Cell values and a page navigation
 * deep link are both optional: each is wrapped in ApiOptional and encoded through
 * OptionalSerializer.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Cell values map column ids to nullable JSON, so a present map can set a column to an explicit
 * null, which is distinct from the whole map being None.
 */
@Serializable
data class RowCreateParams(
  val tableId: TableId,
  // Omitted from the payload while None
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val cellValuesByColumnId: ApiOptional<Map<ColumnId, JsonElement?>> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val pageNavigationDeepLink: ApiOptional<ApiPageNavigationDeeplink> = ApiOptional.None,
)

/*
 * Serializable payload for a deeplink to a page, holding its bundle and page ids, an optional root
 * row id and an optional active page element.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageNavigationDeeplink(
  val pageBundleId: PageBundleId,
  val pageId: PageId,
  val pageRootRowId: RowId?,
  @Serializable(with = OptionalSerializer::class)
  val activePageElementId: ApiOptional<LayoutNodeId.PageElementId>? = ApiOptional.None
)

/*
 * Scopes a query to one page inside a page bundle; it serializes under the name "page" as an
 * ApiQueryRealm.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("page")
data class ApiPageQueryRealm(
  val pageBundleId: PageBundleId,
  val pageId: PageId,
): ApiQueryRealm {
  /**
   * Takes both ids from the pages context.
   */
  constructor(pagesContext: ApiPagesContext): this(
    pagesContext.pageBundleId,
    pagesContext.pageId,
  )
}

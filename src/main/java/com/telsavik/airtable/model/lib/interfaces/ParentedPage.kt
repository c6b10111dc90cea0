/*
 * A Page implementation that carries a page bundle id beside its id, published layout and
 * metadata.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId

data class ParentedPage(
  override val id: PageId,
  val pageBundleId: PageBundleId,
  override val publishedLayout: PageLayout,
  override val metadata: PageMetadata,
) : Page

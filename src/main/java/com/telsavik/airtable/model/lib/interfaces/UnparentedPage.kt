/*
 * Page implementation holding only an id, a published layout and metadata, with no parent field.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageId

data class UnparentedPage(
  override val id: PageId,
  override val publishedLayout: PageLayout,
  override val metadata: PageMetadata,
) : Page

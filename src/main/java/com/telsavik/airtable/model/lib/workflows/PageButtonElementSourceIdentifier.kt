/*
 * Identifies a workflow trigger source as one button element on its page.
 */
package com.telsavik.airtable.model.lib.workflows

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId

data class PageButtonElementSourceIdentifier(
  val buttonElementId: LayoutNodeId.PageElementId,
  val pageId: PageId
) : SourceIdentifier

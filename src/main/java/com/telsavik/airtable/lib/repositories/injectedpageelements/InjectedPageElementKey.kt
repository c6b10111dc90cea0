/*
 * Pairs a page with its origin page element, and data-class equality lets it key the
 * injected-elements map.
 */
package com.telsavik.airtable.lib.repositories.injectedpageelements

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId

data class InjectedPageElementKey(
    val pageId: PageId,
    val originPageElementId: LayoutNodeId.PageElementId,
)

/*
 * Groups a query container page element with the IDs of its application and page and the layout
 * display context, so they travel together as one immutable value.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.layout.LayoutNodeDisplayContext
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * Being a data class, two configs are equal only when all four fields are equal, and copy can
 * change one field while keeping the rest.
 */
data class QueryContainerPageElementConfig(
    val element: PageElement.QueryContainer,
    val applicationId: ApplicationId,
    val pageId: PageId,
    val displayContext: LayoutNodeDisplayContext,
)

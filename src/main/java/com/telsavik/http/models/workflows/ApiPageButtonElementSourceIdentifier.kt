/*
 * Pairs a page button element's id with the id of the page that holds it, to locate the button.
 */
package com.telsavik.http.models.workflows

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId
import kotlinx.serialization.Serializable

/**
 * Fields serialize under their Kotlin property names.
 */
@Serializable
data class ApiPageButtonElementSourceIdentifier(
    val buttonElementId: LayoutNodeId.PageElementId,
    val pageId: PageId,
)

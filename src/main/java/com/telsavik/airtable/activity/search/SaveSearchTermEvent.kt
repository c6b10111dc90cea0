/*
 * Pairs a search term with the view it was entered in.
 */
package com.telsavik.airtable.activity.search

import com.telsavik.airtable.core.lib.basevalues.ViewId

internal data class SaveSearchTermEvent(
    val searchTerm: String,
    val viewId: ViewId,
)

/*
 * Serializable search parameters for an interface row page URL, ready for the Base64 JSON
 * converter; rowId may be null.
 */
package com.telsavik.airtable.core.lib.base64.models

import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable

@Serializable
data class InterfaceRowPageUrlSearchParams(
    val pageId: PageId,
    val rowId: RowId?,
    val showComments: Boolean,
)

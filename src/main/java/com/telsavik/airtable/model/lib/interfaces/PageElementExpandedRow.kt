/*
 * Closed choice for expanded rows: either turned off, or opening the page given by its id.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageId

sealed interface PageElementExpandedRow {
    data object Disabled : PageElementExpandedRow
    data class Custom(val pageId: PageId) : PageElementExpandedRow
}

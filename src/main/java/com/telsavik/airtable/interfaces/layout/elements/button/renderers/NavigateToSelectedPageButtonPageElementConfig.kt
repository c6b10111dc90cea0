/*
 * Groups the application, page, optional row and button element behind a navigate-to-selected-page
 * button into one value with data-class equality and copy.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * rowId may be null, while the other three fields are always present.
 */
internal data class NavigateToSelectedPageButtonPageElementConfig(
    val applicationId: ApplicationId,
    val pageId: PageId,
    val rowId: RowId?,
    val buttonElement: PageElement.Button,
)

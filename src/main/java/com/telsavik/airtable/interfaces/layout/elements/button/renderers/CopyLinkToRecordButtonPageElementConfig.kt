/*
 * Bundles the values the copy-link renderer also passes to its view model's Subscribe:
 * application, page, optional entry page, entry identifier, the button, and row ids keyed by
 * output id.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement

internal data class CopyLinkToRecordButtonPageElementConfig(
    val applicationId: ApplicationId,
    val pageId: PageId,
    val entryPageId: PageId?,
    val entryIdentifier: String,
    val buttonElement: PageElement.Button,
    val rowIdOutputs: Map<PageElementOutputId, RowId>,
)

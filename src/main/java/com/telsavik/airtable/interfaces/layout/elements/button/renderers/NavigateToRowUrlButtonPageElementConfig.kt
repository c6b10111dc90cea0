/*
 * Bundles the page identifiers, navigation entry, button element and row-id outputs into one value
 * that compares by content, as a data class.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * rowIdOutputs maps each page element output id to a row id.
 */
internal data class NavigateToRowUrlButtonPageElementConfig(
    val applicationId: ApplicationId,
    val pageId: PageId,
    val pageBundleId: PageBundleId,
    val entryIdentifier: String,
    val buttonElement: PageElement.Button,
    val rowIdOutputs: Map<PageElementOutputId, RowId>,
)

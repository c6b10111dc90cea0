/*
 * Holds the inputs an add-foreign-row button element is built from: the application, page and
 * bundle it sits in, an optional entry page, and the button element itself.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * rowIdOutputs maps page element output ids to row ids, where a null value means that output
 * carries no row.
 */
internal data class AddForeignRowButtonPageElementConfig(
    val applicationId: ApplicationId,
    val pageId: PageId,
    val pageBundleId: PageBundleId,
    val entryPageId: PageId?,
    val entryIdentifier: String,
    val buttonElement: PageElement.Button,
    val rowIdOutputs: Map<PageElementOutputId, RowId?>,
)

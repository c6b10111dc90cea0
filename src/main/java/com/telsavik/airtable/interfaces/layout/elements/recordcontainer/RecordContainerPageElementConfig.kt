/*
 * Pairs a record container page element with the application, page and page bundle it sits in,
 * plus a map from element output ids to row ids.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * As a data class, two configs with equal ids and an equal output map compare equal and share a
 * hash code.
 */
data class RecordContainerPageElementConfig(
    val element: PageElement.RecordContainer,
    val applicationId: ApplicationId,
    val pageId: PageId,
    val pageBundleId: PageBundleId,
    val rowIdOutputs: Map<PageElementOutputId, RowId>,
)

/*
 * Carries the inputs for an injected children linked records page element: the element itself, the
 * application and page it belongs to, and row ids keyed by output.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.childrenlinkedrecords

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * Being a map, rowIdOutputs holds at most one row id for each page element output id.
 */
data class InjectedChildrenLinkedRecordsConfig(
	val element: PageElement.InjectedChildrenLinkedRecords,
	val applicationId: ApplicationId,
	val pageId: PageId,
	val rowIdOutputs: Map<PageElementOutputId, RowId>
)

/*
 * Groups the ids placing a pivot table element in an application, page bundle and page, with the
 * element's query sources and row ids.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level

/**
 * As a data class, two configs are equal when all seven fields match; query sources can be looked
 * up by output id or by level.
 */
public data class PivotTablePageElementConfig(
  val applicationId: ApplicationId,
  val pageBundleId: PageBundleId,
  val pageId: PageId,
  val pageElement: PageElement.PivotTable,
  val queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
  val queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
  val rowIdOutputs: Map<PageElementOutputId, RowId>,
)

package com.telsavik.airtable.interfaces.layout.elements.kanban

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level

/**
 * Configuration data for a kanban page element.
 */
public class KanbanPageElementConfig(
  public val applicationId: ApplicationId,
  public val pageBundleId: PageBundleId,
  public val pageId: PageId,
  public val element: PageElement.Kanban,
  public val queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
  public val queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
  public val rowIdOutputs: Map<PageElementOutputId, RowId>,
)

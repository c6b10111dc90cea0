/*
 * Groups the inputs a chart element needs: the page's basic config, the chart element itself, and
 * query container sources looked up either by element output id or by level.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.interfaces.context.BasicPageConfig
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level

internal data class ChartPageElementConfig(
    val basicPageConfig: BasicPageConfig,
    val element: PageElement.Chart,
    val queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    val queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
)

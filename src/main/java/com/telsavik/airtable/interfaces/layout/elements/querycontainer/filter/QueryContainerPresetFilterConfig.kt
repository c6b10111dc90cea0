/*
 * Bundles what one preset filter editor works on: the application, table and preset filter, the
 * saved-state keys to report under, and the delegate that receives changed or cleared filters.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.QueryContainerSavedStateKeys
import com.telsavik.airtable.model.lib.interfaces.PageElement

internal data class QueryContainerPresetFilterConfig(
    val applicationId: ApplicationId,
    val tableId: TableId,
    val filter: PageElement.QueryContainer.QueryContainerPresetFilters,
    val keys: QueryContainerSavedStateKeys,
    val presetFilterUpdateCallbacks: PresetFilterUpdateDelegate,
)

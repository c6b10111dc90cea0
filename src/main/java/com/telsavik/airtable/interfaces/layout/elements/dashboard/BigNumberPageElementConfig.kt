package com.telsavik.airtable.interfaces.layout.elements.dashboard

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.interfaces.context.BasicPageConfig
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level

/**
 * Configuration for a big number page element state.
 *
 * @param basicPageConfig A subset of common PageConfig fields that must be provided to all PageElementStates.
 * @param element The big number element that this state represents.
 * @param queryContainerSourcesById Mapping of PageElementOutputs to their data sources to be applied to queries for calculation
 * @param queryContainerSourcesByLevel Mapping of QueryContainerLevels to their data sources to be applied to queries for calculation
 */
internal data class BigNumberPageElementConfig(
    val basicPageConfig: BasicPageConfig,
    val element: PageElement.BigNumber,
    val queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    val queryContainerSourcesByLevel: Map<Level, QueryContainerSources>
)

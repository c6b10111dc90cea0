package com.telsavik.airtable.interfaces.layout.elements.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level

/**
 * Composable extension that pushes the grid element's current page context into this view model
 * through a side effect rather than on every recomposition.
 */
@Composable
internal fun InterfaceGridPageElementViewModel.ConfigurationListener(
    applicationId: ApplicationId,
    element: PageElement.Grid,
    pageBundleId: PageBundleId,
    pageId: PageId,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
) {
    // Re-applies the configuration whenever the element, its sources or the row outputs change.
    LaunchedEffect(
        applicationId,
        element,
        pageBundleId,
        pageId,
        queryContainerSourcesById,
        queryContainerSourcesByLevel,
        rowIdOutputs,
    ) {
        // Every input is a key, so a change to any of them restarts the effect and calls
        // setConfig again.
        setConfig(
            applicationId = applicationId,
            element = element,
            pageId = pageId,
            pageBundleId = pageBundleId,
            queryContainerSourcesById = queryContainerSourcesById,
            queryContainerSourcesByLevel = queryContainerSourcesByLevel,
            rowIdOutputs = rowIdOutputs
        )
    }
}

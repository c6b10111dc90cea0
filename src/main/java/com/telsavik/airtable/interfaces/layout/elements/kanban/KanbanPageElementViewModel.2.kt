package com.telsavik.airtable.interfaces.layout.elements.kanban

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
 * Pushes the composable's current inputs into the view model as one KanbanPageElementConfig, so
 * the view model sees a single consistent snapshot rather than separate fields.
 */
@Composable
fun KanbanPageElementViewModel.ConfigurationListener(
    applicationId: ApplicationId,
    pageBundleId: PageBundleId,
    pageId: PageId,
    element: PageElement.Kanban,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
) {
    // Every input is a key, so a change in any of them cancels the running effect and starts a new
    // one; equal values across recompositions cause no new setConfig call.
    LaunchedEffect(
        applicationId,
        pageBundleId,
        pageId,
        element,
        queryContainerSourcesById,
        queryContainerSourcesByLevel,
        rowIdOutputs
    ) {
        // Runs inside the effect's coroutine, not during composition, so it happens once per key
        // change instead of on every recomposition.
        setConfig(
            KanbanPageElementConfig(
                applicationId = applicationId,
                pageBundleId = pageBundleId,
                pageId = pageId,
                element = element,
                queryContainerSourcesById = queryContainerSourcesById,
                queryContainerSourcesByLevel = queryContainerSourcesByLevel,
                rowIdOutputs = rowIdOutputs,
            )
        )
    }
}

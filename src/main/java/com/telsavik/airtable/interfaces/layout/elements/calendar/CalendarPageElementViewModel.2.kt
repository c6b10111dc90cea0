package com.telsavik.airtable.interfaces.layout.elements.calendar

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
 * Composable hook that pushes the current element configuration into the view model whenever its
 * inputs change.
 */
@Composable
fun CalendarPageElementViewModel.ConfigurationListener(
    applicationId: ApplicationId,
    element: PageElement.Calendar,
    pageBundleId: PageBundleId,
    pageId: PageId,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
) {
    // The effect restarts whenever any of the configuration inputs change, so setConfig always
    // sees the current values.
    LaunchedEffect(
        applicationId,
        element,
        pageBundleId,
        pageId,
        queryContainerSourcesById,
        queryContainerSourcesByLevel,
        rowIdOutputs,
    ) {
        setConfig(
            applicationId = applicationId,
            element = element,
            pageBundleId = pageBundleId,
            pageId = pageId,
            queryContainerSourcesById = queryContainerSourcesById,
            queryContainerSourcesByLevel = queryContainerSourcesByLevel,
            rowIdOutputs = rowIdOutputs,
        )
    }
}

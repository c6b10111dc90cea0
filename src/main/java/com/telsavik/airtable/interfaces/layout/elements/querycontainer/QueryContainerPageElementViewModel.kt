package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.layout.LayoutNodeDisplayContext
import com.telsavik.airtable.model.lib.interfaces.PageElement

@Composable
internal fun QueryContainerPageElementViewModel.ConfigurationListener(
    queryContainerElement: PageElement.QueryContainer,
    applicationId: ApplicationId,
    pageId: PageId,
    layoutNodeDisplayContext: LayoutNodeDisplayContext,
) {
    // Re-runs setConfig whenever the element, application, page or display context changes; a
    // recomposition with all four equal does not call it again.
    LaunchedEffect(applicationId, pageId, queryContainerElement, layoutNodeDisplayContext) {
        setConfig(queryContainerElement, applicationId, pageId, layoutNodeDisplayContext)
    }
}

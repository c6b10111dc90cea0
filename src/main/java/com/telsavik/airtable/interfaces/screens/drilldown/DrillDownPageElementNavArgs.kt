package com.telsavik.airtable.interfaces.screens.drilldown

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.context.BasicPageConfig
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSourcesWrapper
import com.telsavik.airtable.model.lib.interfaces.RowIdOutputsWrapper

/**
 * Navigation arguments for the drill down page element screen.
 */
internal data class DrillDownPageElementNavArgs(
    val applicationId: ApplicationId,

    /**
     * ID of the page bundle this page element is originating from
     */
    val pageBundleId: PageBundleId,
    /**
     * Page where this drill down page element originated from
     */
    val pageId: PageId,

    /**
     * Drill down page element being opened, will be used to render content in this screen
     */
    val drillDownPageElementId: LayoutNodeId.PageElementId,

    /**
     * Nav entry identifier of the parent screen, provided to descendants as the interface nav entry identifier
     */
    val parentNavEntryIdentifier: String,

    /**
     * Given from the parent, maps each [com.telsavik.airtable.model.lib.api.LayoutNode.QueryContainer] to its source config and called query
     * so all descendant elements know what data to request and how to query.
     */
    val parentQueryContainerSourcesWrapper: QueryContainerSourcesWrapper,

    /**
     * Row id outputs of the parent page, provided to descendants
     */
    val parentRowIdOutputs: RowIdOutputsWrapper,
) {
    /**
     * Generic page config built from these arguments
     */
    val basic = BasicPageConfig(
        navEntryIdentifier = parentNavEntryIdentifier,
        applicationId = applicationId,
        pageBundleId = pageBundleId,
        pageId = pageId,
        rowIdOutputs = parentRowIdOutputs.rowIdOutputs,
    )
}

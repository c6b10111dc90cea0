/*
 * Models each row of the applications list as a sealed subtype that carries only the data its row
 * needs, plus a viewType number. Rows with no data are singleton objects.
 */
package com.telsavik.airtable.component.applicationslist

import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata

/**
 * viewType is the ordinal of the matching ViewType entry. For example, ApplicationItem gets 2
 * because APPLICATION is the third entry, so reordering ViewType changes every value.
 */
sealed class ApplicationListItem private constructor(
    val viewType: Int
) {
    data class WorkspaceItem(val workspace: Workspace) : ApplicationListItem(ViewType.WORKSPACE.ordinal)

    object RecentlyOpenedHeaderItem : ApplicationListItem(ViewType.RECENTLY_OPENED_HEADER.ordinal)

    data class ApplicationItem(
        val application: Application,
        val color: ApplicationColorDefinition,
        val canReorder: Boolean,
        val isRecentlyOpened: Boolean
    ) : ApplicationListItem(ViewType.APPLICATION.ordinal)

    data class PageBundleItem(
        val pageBundleMetadata: PageBundleMetadata,
        val applicationColor: ApplicationColorDefinition,
    ) : ApplicationListItem(ViewType.PAGE_BUNDLE.ordinal)

    data class AddNewApplicationItem(val workspaceId: String) : ApplicationListItem(ViewType.ADD_APPLICATION.ordinal)

    object EmptyWorkspaceDisclaimerItem : ApplicationListItem(ViewType.EMPTY_WORKSPACE_DISCLAIMER.ordinal)
}

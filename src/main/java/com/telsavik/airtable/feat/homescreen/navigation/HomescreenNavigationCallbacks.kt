/*
 * Declares the navigation contract used by homescreen screens and a composition local that hands
 * it to composables. Screens read LocalHomescreenNavigationCallbacks.current and call its methods.
 * A value must be provided higher in the tree, or the read fails with an error.
 */
package com.telsavik.airtable.feat.homescreen.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.navigation.core.PageNavigationOrigin

interface HomescreenNavigationCallbacks {
    fun navigateToApplication(applicationId: ApplicationId)
    fun navigateToPageBundle(
        pageBundleId: PageBundleId?,
        applicationId: ApplicationId,
        origin: PageNavigationOrigin,
        expandInitialPageBundle: Boolean,
    )

    /**
     * The default null lets callers open the browse tab without choosing a workspace.
     */
    fun navigateToBrowseTab(workspaceId: WorkspaceId? = null)
    fun navigateToManageApplicationCollaborators(applicationId: ApplicationId, workspaceId: WorkspaceId)
    fun navigateToInterfaceSharingScreen(applicationId: ApplicationId)
    fun navigateToEditWorkspaceScreen(workspaceId: WorkspaceId)
    fun navigateToShareWorkspaceScreen(workspaceId: WorkspaceId)
}

/**
 * With compositionLocalOf, composables that read this recompose when a different instance is
 * provided.
 */
val LocalHomescreenNavigationCallbacks: ProvidableCompositionLocal<HomescreenNavigationCallbacks> =
    compositionLocalOf<HomescreenNavigationCallbacks> { error("No HomescreenNavigationCallbacks provided") }

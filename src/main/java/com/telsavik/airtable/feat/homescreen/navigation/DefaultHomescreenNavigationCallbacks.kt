/*
 * Implements the homescreen navigation callbacks. Each request except the browse-tab one is turned
 * into an IntentKey and started through the navigator with the stored context. The browse-tab
 * request goes to the goToBrowseTab lambda given at construction, not to the navigator. No state
 * is kept beyond the three constructor values, so each call is independent and calls may come in
 * any order.
 */
package com.telsavik.airtable.feat.homescreen.navigation

import android.content.Context
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.navigation.core.PageNavigationOrigin

class DefaultHomescreenNavigationCallbacks(
    private val context: Context,
    private val navigator: Navigator,
    private val goToBrowseTab: (initialWorkspaceIdForBrowseTab: WorkspaceId?) -> Unit,
) : HomescreenNavigationCallbacks {
    override fun navigateToApplication(applicationId: ApplicationId) {
        navigator.start(context, IntentKey.Application(false, applicationId, null, null))
    }

    override fun navigateToPageBundle(
        pageBundleId: PageBundleId?,
        applicationId: ApplicationId,
        origin: PageNavigationOrigin,
        expandInitialPageBundle: Boolean,
    ) {
        // pageBundleId may be null and is passed on unchanged, and expandInitialPageBundle is the
        // only argument given by name.
        navigator.start(
            context,
            IntentKey.Interface.PageBundle(
                applicationId,
                pageBundleId,
                null,
                origin,
                expandInitialPageBundle = expandInitialPageBundle,
            ),
        )
    }

    override fun navigateToBrowseTab(workspaceId: WorkspaceId?) {
        // A null workspaceId is forwarded to the lambda as is; the navigator is not involved.
        goToBrowseTab.invoke(workspaceId)
    }

    override fun navigateToManageApplicationCollaborators(applicationId: ApplicationId, workspaceId: WorkspaceId) {
        navigator.start(context, IntentKey.ManageApplicationCollaborators(applicationId = applicationId, workspaceId = workspaceId))
    }

    override fun navigateToInterfaceSharingScreen(applicationId: ApplicationId) {
        navigator.start(context, IntentKey.Interface.Sharing(applicationId = applicationId))
    }

    override fun navigateToEditWorkspaceScreen(workspaceId: WorkspaceId) {
        navigator.start(context, IntentKey.EditWorkspace(workspaceId))
    }

    override fun navigateToShareWorkspaceScreen(workspaceId: WorkspaceId) {
        // Sharing a workspace opens the ManageWorkspaceCollaborators screen rather than a separate
        // sharing key.
        navigator.start(context, IntentKey.ManageWorkspaceCollaborators(workspaceId))
    }
}

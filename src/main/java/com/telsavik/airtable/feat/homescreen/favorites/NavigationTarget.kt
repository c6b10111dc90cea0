/*
 * Destinations a favorite can open: a workspace by id, a base by application id, or an interface
 * page bundle within an application.
 */
package com.telsavik.airtable.feat.homescreen.favorites

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

sealed interface NavigationTarget {
    data class Workspace(val workspaceId: WorkspaceId) : NavigationTarget

    data class Base(val applicationId: ApplicationId) : NavigationTarget

    /**
     * Unlike Base, this target also carries a page bundle id and an expandInitialPageBundle flag.
     */
    data class Interfaces(
        val applicationId: ApplicationId,
        val pageBundleId: PageBundleId,
        val expandInitialPageBundle: Boolean,
    ) : NavigationTarget
}

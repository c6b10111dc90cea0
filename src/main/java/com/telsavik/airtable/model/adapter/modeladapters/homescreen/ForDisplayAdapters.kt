/*
 * Merges lightweight display payloads into existing Application and Workspace models, and builds
 * PageBundleMetadata from a page-bundle display payload. Each merge checks that the ids match
 * first. On a mismatch it logs and returns the receiver unchanged, so a stray payload cannot
 * overwrite the wrong entity. Fields the payload does not carry are kept by copy.
 */
package com.telsavik.airtable.model.adapter.modeladapters.homescreen

import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.homescreen.fordisplay.ApiApplicationForDisplay
import com.telsavik.http.models.homescreen.fordisplay.ApiPageBundleForDisplay
import com.telsavik.http.models.homescreen.fordisplay.ApiWorkspaceForDisplay

private const val TAG = "ForDisplayAdapters"

/**
 * Returns a copy refreshed with the display fields. The permission string is converted through
 * PermissionLevel.getFromString, and the icon and workspaceId wrappers are unwrapped through
 * valueOrNull.
 */
fun Application.applyForDisplayModel(
    forDisplayModel: ApiApplicationForDisplay
): Application {
    // A mismatched id is logged and ignored rather than thrown, so the caller always gets an
    // Application back.
    if (this.id != forDisplayModel.id) {
        LogDebug.d(TAG, "Application.applyForDisplayModel: id mismatch: ${this.id} != ${forDisplayModel.id}")
        return this
    }
    return copy(
        name = forDisplayModel.name,
        color = forDisplayModel.color,
        currentUserEffectivePermissionLevel = PermissionLevel.getFromString(
            forDisplayModel.currentUserEffectivePermissionLevel
        ),
        isOverPlanLimits = forDisplayModel.isOverPlanLimits,
        icon = forDisplayModel.icon.valueOrNull(),
        workspaceId = forDisplayModel.workspaceId.valueOrNull(),
        enterpriseColorId = forDisplayModel.enterpriseColorId,
    )
}

/**
 * Only visibleApplicationOrder, name and appSharingWorkspace are replaced. Collaborators,
 * restrictions and billing fields stay as they were.
 */
fun Workspace.applyForDisplayModel(
    forDisplayModel: ApiWorkspaceForDisplay
): Workspace {
    if (this.id != forDisplayModel.id) {
        LogDebug.d(TAG, "Workspace.applyForDisplayModel: id mismatch: ${this.id} != ${forDisplayModel.id}")
        return this
    }
    return copy(
        visibleApplicationOrder = forDisplayModel.visibleApplicationOrder,
        name = forDisplayModel.name,
        appSharingWorkspace = forDisplayModel.appSharingWorkspace
    )
}

/**
 * The untyped ids are converted through assertModelIdType into PageBundleId and ApplicationId, and
 * the other fields are copied unchanged.
 */
fun ApiPageBundleForDisplay.toAppModel(): PageBundleMetadata = PageBundleMetadata(
    id = this.id.assertModelIdType<PageBundleId>(),
    applicationId = this.applicationId.assertModelIdType<ApplicationId>(),
    color = this.color,
    enterpriseColorId = this.enterpriseColorId,
    firstPagePublishedTime = this.firstPagePublishedTime,
    icon = this.icon,
    name = this.name,
    createdTime = this.createdTime,
)

/*
 * Merges home screen "for display" payloads into existing Application, Workspace and PageBundle
 * models. Each function first checks that the payload describes the same object as the receiver.
 * On a mismatch it logs a debug line and returns the receiver unchanged. Otherwise it returns a
 * copy with only the display fields replaced. Callers can therefore apply any payload to any model
 * without checking ids themselves, because a wrong pairing is a logged no-op.
 */
package com.telsavik.http.modeladapters.homescreen

import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.interfaces.PageBundle
import com.telsavik.airtable.model.lib.interfaces.copy
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.homescreen.fordisplay.ApiApplicationForDisplay
import com.telsavik.http.models.homescreen.fordisplay.ApiPageBundleForDisplay
import com.telsavik.http.models.homescreen.fordisplay.ApiWorkspaceForDisplay

private const val TAG = "ForDisplayAdapters"

fun com.telsavik.airtable.model.lib.api.Application.applyForDisplayModel(
    forDisplayModel: ApiApplicationForDisplay
): com.telsavik.airtable.model.lib.api.Application {
    val id = forDisplayModel.id

    // A payload for a different application is ignored rather than applied, so a stale or
    // misrouted response cannot overwrite another app's name or permissions.
    if (this.id != id) {
        LogDebug.d(TAG, "Application.applyForDisplayModel: id mismatch: ${this.id} != $id")
        return this
    }

    val name = forDisplayModel.name
    // Only workspaceId and icon are unwrapped through valueOrNull, so either of them may become
    // null on the copy; the other fields are taken as they are.
    val workspaceId = forDisplayModel.workspaceId.valueOrNull()
    val color = forDisplayModel.color
    val icon = forDisplayModel.icon.valueOrNull()
    // The API sends the permission level as a string; it is converted with
    // PermissionLevel.getFromString when the copy is built below.
    val currentUserEffectivePermissionLevel = forDisplayModel.currentUserEffectivePermissionLevel
    val isOverPlanLimits = forDisplayModel.isOverPlanLimits
    val visibleTableOrder = forDisplayModel.visibleTableOrder
    return copy(
        name = name,
        workspaceId = workspaceId,
        color = color,
        icon = icon,
        permissionLevel = PermissionLevel.getFromString(currentUserEffectivePermissionLevel),
        overPlanLimits = isOverPlanLimits,
        visibleTableOrder = visibleTableOrder,
    )
}

fun Workspace.applyForDisplayModel(
    forDisplayModel: ApiWorkspaceForDisplay
): Workspace {
    val id = forDisplayModel.id

    // Same guard as for Application: a payload with a different id leaves this workspace
    // untouched.
    if (this.id != id) {
        LogDebug.d(TAG, "Workspace.applyForDisplayModel: id mismatch: ${this.id} != $id")
        return this
    }

    val name = forDisplayModel.name
    // The payload field is visibleApplicationOrder; only the local name differs.
    val visibleApplicationsOrder = forDisplayModel.visibleApplicationOrder
    val appSharingWorkspace = forDisplayModel.appSharingWorkspace
    return copy(
        name = name,
        visibleApplicationOrder = visibleApplicationsOrder,
        appSharingWorkspace = appSharingWorkspace,
    )
}

fun com.telsavik.airtable.model.lib.interfaces.PageBundle.applyForDisplayModel(
    forDisplayModel: ApiPageBundleForDisplay
): com.telsavik.airtable.model.lib.interfaces.PageBundle {
    val id = forDisplayModel.id
    val applicationId = forDisplayModel.applicationId

    // A page bundle must match on both its own id and its parent application id. The raw API ids
    // go through assertModelIdType so they can be compared with the model's typed ids.
    if (this.id != id.assertModelIdType<AirtableModelId>() || this.applicationId != applicationId.assertModelIdType<AirtableModelId>()) {
        LogDebug.d(TAG, "PageBundle.applyForDisplayModel: id mismatch: ${this.id} != $id application id mismatch: ${this.applicationId} != $applicationId")
        return this
    }

    val color = forDisplayModel.color
    val firstPagePublishedTime = forDisplayModel.firstPagePublishedTime
    val icon = forDisplayModel.icon
    val name = forDisplayModel.name
    val createdTime = forDisplayModel.createdTime

    // All display fields of a page bundle live in its metadata, so only the metadata is rebuilt;
    // the bundle's other properties are kept through the copy.
    val updatedFields = metadata.copy(
        color = color,
        firstPagePublishedTime = firstPagePublishedTime,
        icon = icon,
        name = name,
        createdTime = createdTime,
    )

    return this.copy(metadata = updatedFields)
}

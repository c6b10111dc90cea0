/*
 * Declares how for-display API models for workspaces and applications are applied to stored data,
 * and converts one application display model into an Application.
 */
package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.homescreen.fordisplay.ApiApplicationForDisplay
import com.telsavik.http.models.homescreen.fordisplay.ApiWorkspaceForDisplay

interface ForDisplayApplicationDelegate {
    fun updateWorkspaceIdsWithDisplayModels(workspaceForDisplayModels: Collection<ApiWorkspaceForDisplay>)
    fun addOrApplyForDisplayModels(forDisplayModels: Collection<ApiApplicationForDisplay>)
}

/**
 * Copies fields directly, except workspaceId and icon, which valueOrNull unwraps to nullable
 * values, and the permission string, which PermissionLevel.getFromString parses.
 */
internal fun ApiApplicationForDisplay.toApplication(): Application = Application(
    id = id,
    name = name,
    color = color,
    enterpriseColorId = enterpriseColorId,
    workspaceId = workspaceId.valueOrNull(),
    icon = icon.valueOrNull(),
    currentUserEffectivePermissionLevel = PermissionLevel.getFromString(currentUserEffectivePermissionLevel),
    isOverPlanLimits = isOverPlanLimits,
)

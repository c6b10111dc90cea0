/*
 * Converts homescreen API payloads for applications and multi-use invites into app-layer
 * Application and MultiUseInvite models, copying most fields directly and converting only the
 * nested restrictions and the permission level.
 */
package com.telsavik.http.modeladapters

import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.MultiUseInvite
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.http.models.ApiApplicationForHomescreen
import com.telsavik.http.models.ApiMultiUseInviteForHomescreen

/**
 * parentWorkspaceRestrictions is converted only when non-null, and isOverPlanLimits is stored as
 * overPlanLimits; fields not passed take the Application constructor's defaults.
 */
fun ApiApplicationForHomescreen.toAppModel(): Application {
	return Application(
		id = id,
		name = name,
		workspaceId = workspaceId,
		color = color,
		icon = icon,
		visibleTableOrder = visibleTableOrder,
		overPlanLimits = isOverPlanLimits,
		parentWorkspaceBillingPlanId = parentWorkspaceBillingPlanId,
		parentEnterpriseAccountId = parentEnterpriseAccountId,
		parentWorkspaceRestrictions = parentWorkspaceRestrictions?.toAppModel(),
	)
}

/**
 * inviteId becomes id, and the raw permissionLevel value is resolved through
 * PermissionLevel.getFromString instead of being copied.
 */
fun ApiMultiUseInviteForHomescreen.toAppModel() = MultiUseInvite(
	id = inviteId,
	permissionLevel = PermissionLevel.getFromString(permissionLevel),
	emailDomain = emailDomain,
	referredByUserId = referredByUserId,
	createdTime = createdTime,
	inviteUrl = inviteUrl,
)

/*
 * Converts homescreen API records for applications and multi-use invites into app models,
 * unwrapping id value classes to their raw values. The application mapper renames the parent
 * fields: parentWorkspaceBillingPlanId becomes billingPlanId, and the parent enterprise account id
 * is unwrapped only when present.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.MultiUseInvite
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.http.models.ApiApplicationForHomescreen
import com.telsavik.http.models.ApiMultiUseInviteForHomescreen

/**
 * Only the homescreen fields are carried over. The parent restrictions stay null when the response
 * has none, and are not defaulted.
 */
fun ApiApplicationForHomescreen.toAppModel(): Application = Application(
    id = id.value,
    name = name,
    workspaceId = workspaceId,
    color = color,
    enterpriseColorId = enterpriseColorId,
    icon = icon,
    visibleTableOrder = visibleTableOrder,
    isOverPlanLimits = isOverPlanLimits,
    billingPlanId = parentWorkspaceBillingPlanId,
    enterpriseAccountId = parentEnterpriseAccountId?.value,
    workspaceRestrictions = parentWorkspaceRestrictions?.toAppModel(),
)

/**
 * PermissionLevel.getFromString parses the raw permission string.
 */
fun ApiMultiUseInviteForHomescreen.toAppModel(): MultiUseInvite {
    // inviteId and referredByUserId are unwrapped to raw values. createdTime, emailDomain and
    // inviteUrl are copied unchanged.
    return MultiUseInvite(
        inviteId = inviteId.value,
        permissionLevel = PermissionLevel.getFromString(permissionLevel),
        emailDomain = emailDomain,
        referredByUserId = referredByUserId.value,
        createdTime = createdTime,
        inviteUrl = inviteUrl
    )
}

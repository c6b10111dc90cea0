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
    id = id,
    name = name,
    workspaceId = workspaceId,
    color = color,
    colorNameData = enterpriseColorId,
    icon = icon,
    visibleTableOrder = visibleTableOrder,
    isOverPlanLimits = isOverPlanLimits,
    myParentPlanLimits = parentWorkspaceBillingPlanId,
    parentEnterpriseAcctId = parentEnterpriseAccountId,
    myParentRestrictions = parentWorkspaceRestrictions?.toAppModel(),
)

/**
 * PermissionLevel.getFromString parses the raw permission string. referredByUserId becomes
 * invitingUserId.
 */
fun ApiMultiUseInviteForHomescreen.toAppModel(): MultiUseInvite {
    return MultiUseInvite(
        id = inviteId,
        permissionLevel = PermissionLevel.getFromString(permissionLevel),
        emailDomain = emailDomain,
        invitingUserId = referredByUserId,
        createdTime = createdTime,
        inviteUrl = inviteUrl
    )
}

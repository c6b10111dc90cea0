package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.models.ApiApplicationForHomescreen
import com.telsavik.http.models.ApiBillingPlanForHomescreen
import com.telsavik.http.models.ApiCollaborator
import com.telsavik.http.models.ApiGroupForHomescreen
import com.telsavik.http.models.ApiMultiUseInviteForHomescreen
import com.telsavik.http.models.ApiUserForHomescreen
import com.telsavik.http.models.ApiUserOrGroupForHomescreen
import com.telsavik.http.models.homescreen.fordisplay.ApiPageBundleForDisplay
import com.telsavik.http.models.serializer.ApiUserOrGroupForHomescreenSerializer
import com.telsavik.http.models.workspace.ApiWorkspaceForHomescreen
import kotlinx.serialization.Serializable

/**
 * Realtime update carrying a workspace that was shared with a user or user group,
 * together with the records needed to display it.
 */
@Serializable
data class ApiWorkspaceUpdateShareWithUser(
    @Serializable(with = ApiUserOrGroupForHomescreenSerializer::class)
    val userRecord: ApiUserOrGroupForHomescreen,
    val permissionLevel: String,
    val grantedByUserId: UserId,
    val createdTime: String,
    val workspaceRecord: ApiWorkspaceForHomescreen? = null,
    val applicationRecordsById: Map<ApplicationId, ApiApplicationForHomescreen> = emptyMap(),
    val pageBundleRecordByApplicationIdThenPageBundleId: Map<ApplicationId, Map<PageBundleId, ApiPageBundleForDisplay>> = emptyMap(),
    val billingPlanRecord: ApiBillingPlanForHomescreen? = null,
    val workspaceCollaborators: List<ApiCollaborator> = emptyList(),
    val applicationCollaboratorsByApplicationId: Map<ApplicationId, List<ApiCollaborator>> = emptyMap(),
    val pageBundleCollaboratorsByApplicationIdThenPageBundleId: Map<ApplicationId, Map<PageBundleId, List<ApiCollaborator>>> = emptyMap(),
    val collaboratorUserRecordsById: Map<String, ApiUserForHomescreen> = emptyMap(),
    val userGroupRecordsById: Map<UserGroupId, ApiGroupForHomescreen> = emptyMap(),
    val workspaceMultiUseInvites: List<ApiMultiUseInviteForHomescreen> = emptyList(),
    val applicationMultiUseInvitesByApplicationId: Map<ApplicationId, List<ApiMultiUseInviteForHomescreen>> = emptyMap(),
)

/*
 * Holds a serializable record pairing a user-or-group record with a permission level string, the
 * granting user's id and a creation time string. It also carries optional related records: an
 * application record, page bundles and their collaborators, invites, collaborator users, user
 * groups and a billing plan, mostly as lists or id-keyed maps.
 */
package com.telsavik.http.models.realtime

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
import kotlinx.serialization.Serializable

/**
 * When decoding, only the first four properties are required; each later one falls back to null or
 * an empty list or map when absent. The user-or-group value goes through
 * ApiUserOrGroupForHomescreenSerializer, both on its own and as each element of a page bundle
 * collaborator list.
 */
@Serializable
public data class ApiApplicationUpdateShareWithUser(
  @Serializable(with = ApiUserOrGroupForHomescreenSerializer::class)
  val userRecord: ApiUserOrGroupForHomescreen,
  val permissionLevel: String,
  val grantedByUserId: UserId,
  val createdTime: String,
  val applicationRecord: ApiApplicationForHomescreen? = null,
  val pageBundleRecordByPageBundleId: Map<PageBundleId, ApiPageBundleForDisplay> = mapOf(),
  val applicationCollaborators: List<ApiCollaborator> = listOf(),
  val pageBundleCollaboratorsByPageBundleId: Map<PageBundleId, List<@Serializable(with = ApiUserOrGroupForHomescreenSerializer::class) ApiUserOrGroupForHomescreen>> = mapOf(),
  val applicationMultiUseInvites: List<ApiMultiUseInviteForHomescreen> = listOf(),
  val collaboratorUserRecordsById: Map<String, ApiUserForHomescreen> = mapOf(),
  val userGroupRecordsById: Map<UserGroupId, ApiGroupForHomescreen> = mapOf(),
  val parentWorkspaceBillingPlanRecord: ApiBillingPlanForHomescreen? = null,
)

/*
 * Carries one workspace's identity, name, application ordering, billing and enterprise links,
 * restrictions and creation time as a serializable data class.
 */
package com.telsavik.http.models.workspace

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import kotlinx.serialization.Serializable

/**
 * Only the four defaulted properties may be missing from decoded input; a missing property without
 * a default makes kotlinx decoding fail, and createdTime stays an unparsed string.
 */
@Serializable
data class ApiWorkspaceForHomescreen(
  val id: WorkspaceId,
  val name: String,
  val visibleApplicationOrder: List<ApplicationId>,
  val appSharingWorkspace: Boolean = false,
  val description: String? = null,
  val billingPlanId: BillingPlanId,
  val enterpriseAccountId: EnterpriseAccountId? = null,
  val workspaceRestrictions: ApiAllWorkspaceRestrictions,
  val createdTime: String,
)

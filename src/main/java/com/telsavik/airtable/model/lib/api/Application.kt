/*
 * Holds a serializable application record whose fields all have defaults, and resolves its billing
 * plan and enterprise account from either its own fields or a parent workspace, depending on
 * whether that workspace is a sharing placeholder.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import kotlinx.serialization.Serializable

@Serializable
data class Application(
  @JvmField val id: String = "",
  @JvmField val name: String = "",
  val billingPlanId: BillingPlanId? = null,
  val workspaceId: String? = null,
  @JvmField val description: String? = null,
  @JvmField val color: String = "",
  val enterpriseColorId: EnterpriseColorId? = null,
  @JvmField val icon: String? = null,
  val multiUseInvites: List<MultiUseInvite> = emptyList(),
  val currentUserEffectivePermissionLevel: PermissionLevel? = null,
  val isOverPlanLimits: Boolean? = null,
  val workspaceRestrictions: AllWorkspaceRestrictions? = null,
  val enterpriseAccountId: String? = null,
  val collaborators: Map<String, Collaborator> = emptyMap(),
  @JvmField val visibleTableOrder: List<String> = emptyList(),
) : AbstractApplication {
  // Serialized, but not part of equals/hashCode/toString/copy.
  val isWorkspaceSharingPlaceholder: Boolean = workspaceId == "wspSHARED00000000"

  @JvmName("getBillingPlanId")
  fun getBillingPlanId(parentWorkspace: Workspace?): BillingPlanId? {
    // Uses the application's own plan only under a placeholder workspace; a null parent yields
    // null, unlike getEnterpriseAccountId.
    return if (parentWorkspace != null && parentWorkspace.isSharingPlaceholder()) {
      billingPlanId
    } else {
      parentWorkspace?.billingPlanId
    }
  }

  fun getEnterpriseAccountId(parentWorkspace: Workspace?): EnterpriseAccountId? {
    // A real parent workspace wins; with a null or placeholder parent the application's own id is
    // used, and either id goes through assertModelIdType.
    return if (parentWorkspace != null && !parentWorkspace.isSharingPlaceholder()) {
      parentWorkspace.enterpriseAccountId?.let {
        assertModelIdType(it, EnterpriseAccountId::class.java)
      }
    } else {
      enterpriseAccountId?.let {
        assertModelIdType(it, EnterpriseAccountId::class.java)
      }
    }
  }

  fun isDisplayableOnHomescreen(): Boolean {
    // An empty id or color, or a missing permission level or workspace, keeps it off the
    // homescreen.
    return id.isNotEmpty() && color.isNotEmpty() && currentUserEffectivePermissionLevel != null && workspaceId != null
  }
}

/**
 * Returns null for any other AbstractApplication implementation.
 */
fun AbstractApplication.application(): Application? =
  this as? Application

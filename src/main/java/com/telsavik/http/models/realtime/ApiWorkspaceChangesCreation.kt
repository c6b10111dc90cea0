/*
 * Carries the data for a newly created workspace (id, name, billing plan, optional enterprise
 * account, tags, restrictions and creation time) as a kotlinx.serialization model.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.http.models.workspace.ApiAllWorkspaceRestrictions
import kotlinx.serialization.Serializable

/**
 * Input that lacks the tag map or createdTime still decodes, falling back to an empty map or null;
 * a tag name may also map to a null value.
 */
@Serializable
data class ApiWorkspaceChangesCreation(
    val id: String,
    val name: String,
    val billingPlanId: BillingPlanId,
    val enterpriseAccountId: EnterpriseAccountId?,
    val workspaceTagValueByName: Map<String, String?> = emptyMap(),
    val workspaceRestrictions: ApiAllWorkspaceRestrictions,
    val createdTime: String? = null,
)

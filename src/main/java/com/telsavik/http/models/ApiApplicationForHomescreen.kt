/*
 * Holds one application's display and parent-workspace data as an immutable record that
 * kotlinx.serialization can encode and decode.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.http.models.workspace.ApiAllWorkspaceRestrictions
import kotlinx.serialization.Serializable

/**
 * Only id, name and color are required when decoding; any absent property takes its default, so
 * missing workspace, enterprise or restriction values become null, table order an empty list, and
 * flags false.
 */
@Serializable
data class ApiApplicationForHomescreen(
    val id: ApplicationId,
    val name: String,
    val color: String,
    val enterpriseColorId: EnterpriseColorId? = null,
    val icon: String? = null,
    val workspaceId: String? = null,
    val visibleTableOrder: List<String> = emptyList(),
    val revisionHistoryEnabled: Boolean = false,
    val isOverPlanLimits: Boolean = false,
    val parentWorkspaceBillingPlanId: BillingPlanId? = null,
    val parentEnterpriseAccountId: EnterpriseAccountId? = null,
    val parentWorkspaceRestrictions: ApiAllWorkspaceRestrictions? = null,
)

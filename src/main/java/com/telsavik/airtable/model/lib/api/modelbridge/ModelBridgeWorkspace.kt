/*
 * Holds a workspace received through the model bridge, with a default for every field, and
 * converts it into the Workspace model, keying collaborators by user or group id and reducing the
 * billing plan to its id.
 */
package com.telsavik.airtable.model.lib.api.modelbridge

import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.BillingPlan
import com.telsavik.airtable.model.lib.api.ModelBridgeCollaborator
import com.telsavik.airtable.model.lib.api.Workspace
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still produces an instance when fields are missing
 * from the input.
 */
@Serializable
data class ModelBridgeWorkspace(
    val id: String = "",
    val name: String = "",
    val visibleApplicationOrder: List<String> = emptyList(),
    val collaborators: List<ModelBridgeCollaborator> = emptyList(),
    val workspaceRestrictions: AllWorkspaceRestrictions = AllWorkspaceRestrictions(),
    val isOnCreatorPlan: Boolean = false,
    val billingPlan: BillingPlan? = null,
    val enterpriseAccountId: String? = null,
) {

    /**
     * associate keeps the last value for a repeated key, so collaborators sharing an id, or all
     * lacking one, leave only the later entry; billingPlanId is null whenever billingPlan is null.
     */
    fun toWorkspace(): Workspace = Workspace(
        id = id,
        name = name,
        visibleApplicationOrder = visibleApplicationOrder,
        // Collaborators without a user or group id are keyed by an empty string.
        collaborators = collaborators.associate { modelBridgeCollaborator ->
            (modelBridgeCollaborator.extractUserOrGroupId() ?: "") to modelBridgeCollaborator.toCollaborator()
        },
        workspaceRestrictions = workspaceRestrictions,
        isOnCreatorPlan = isOnCreatorPlan,
        billingPlanId = billingPlan?.id?.assertModelIdType<BillingPlanId>(),
        enterpriseAccountId = enterpriseAccountId,
    )
}

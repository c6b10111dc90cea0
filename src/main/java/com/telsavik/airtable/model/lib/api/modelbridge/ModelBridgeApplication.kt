/*
 * Holds an application record as decoded by kotlinx.serialization and turns it into the model's
 * Application through toApplication. That conversion also checks the id types and re-keys the
 * collaborators by user or group id.
 */
package com.telsavik.airtable.model.lib.api.modelbridge

import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.BillingPlan
import com.telsavik.airtable.model.lib.api.ModelBridgeCollaborator
import com.telsavik.airtable.model.lib.api.MultiUseInvite
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input decode to empty strings, nulls or
 * empty lists.
 */
@Serializable
data class ModelBridgeApplication(
	@JvmField val id: String = "",
	@JvmField val name: String = "",
	@JvmField val workspaceId: String? = null,
	@JvmField val billingPlan: BillingPlan? = null,
	@JvmField val description: String? = null,
	@JvmField val color: String = "",
	@JvmField val enterpriseColorId: String? = null,
	@JvmField val icon: String? = null,
	@JvmField val multiUseInvites: List<MultiUseInvite> = emptyList(),
	val workspaceRestrictions: AllWorkspaceRestrictions? = null,
	val enterpriseAccountId: String? = null,
	@JvmField val collaborators: List<ModelBridgeCollaborator> = mutableListOf(),
	@JvmField val appBlanket: AppBlanket? = null,
	@JvmField val visibleTableOrder: List<String> = mutableListOf(),
) {
	/**
	 * Null billing plan or enterprise color ids stay null; otherwise they go through
	 * assertModelIdType. associateBy keeps only the last collaborator for each key: two entries
	 * with the same id leave just the second. A collaborator without a user or group id is keyed
	 * by an empty string.
	 */
	fun toApplication() = Application(
		id = id,
		name = name,
		billingPlanId = billingPlan?.id?.assertModelIdType<BillingPlanId>(),
		workspaceId = workspaceId,
		description = description,
		color = color,
		enterpriseColorId = enterpriseColorId?.assertModelIdType<EnterpriseColorId>(),
		icon = icon,
		multiUseInvites = multiUseInvites,
		workspaceRestrictions = workspaceRestrictions,
		enterpriseAccountId = enterpriseAccountId,
		collaborators = collaborators.associateBy(
			keySelector = { it.extractUserOrGroupId().orEmpty() },
			valueTransform = { it.toCollaborator() }
		),
		visibleTableOrder = visibleTableOrder,
	)
}

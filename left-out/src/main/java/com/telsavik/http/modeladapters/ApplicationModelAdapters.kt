/*
 * Maps HTTP response models for applications, app blankets, collaborators, user groups, attachment
 * restrictions, billing plans, templates and categories into app-layer models. Fields wrapped in
 * ApiOptional are unwrapped with valueOrNull or valueOrEmpty before conversion. Nested records are
 * converted by calling the matching toAppModel overload on each element, so converting an
 * AppBlanket walks down into the collaborator, group, user-state and restriction conversions. The
 * enum conversions are when expressions with no else branch, so adding a constant to an API enum
 * breaks compilation until a mapping is written.
 */
package com.telsavik.http.modeladapters

import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserGroupInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserState
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.BillingPlan
import com.telsavik.airtable.model.lib.api.Category
import com.telsavik.airtable.model.lib.api.EnterpriseAttachmentRestrictions
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.RestrictionType
import com.telsavik.airtable.model.lib.api.Template
import com.telsavik.http.models.ApiAppBlanket
import com.telsavik.http.models.ApiAppBlanketUserState
import com.telsavik.http.models.ApiApplication
import com.telsavik.http.models.ApiBillingPlanForHomescreen
import com.telsavik.http.models.ApiCategory
import com.telsavik.http.models.ApiCollaboratorUserRecord
import com.telsavik.http.models.ApiEnterpriseAttachmentRestrictions
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.ApiRestrictionType
import com.telsavik.http.models.ApiTemplate
import com.telsavik.http.models.ApiUserGroupRecord
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.valueOrEmpty
import com.telsavik.http.models.common.valueOrNull

/**
 * The billing plan id is kept only when billingPlan and its id are both non-null, and is then
 * passed through assertModelIdType with BillingPlanId; visibleTableOrder is copied into a new
 * mutable list, so edits to the model do not reach the API object.
 */
fun ApiApplication.toAppModel(): Application {
	return Application(
		id = id,
		name = name,
		workspaceId = workspaceId,
		description = description,
		color = color,
		icon = icon,
		parentWorkspaceBillingPlanId = billingPlan?.id
			?.assertModelIdType(BillingPlanId::class.java),
		collaboratorInfoById = emptyList(),
		visibleTableOrder = visibleTableOrder.toMutableList(),
	)
}

/**
 * Each ApiOptional text field becomes null when valueOrNull yields nothing; the user state is
 * converted only when present, and the page-bundle map goes through the private overload below.
 */
fun ApiCollaboratorUserRecord.toAppModel(): AppBlanketIndividualCollaboratorInfo {
	return AppBlanketIndividualCollaboratorInfo(
		id = id,
		firstName = firstName.valueOrNull(),
		lastName = lastName.valueOrNull(),
		email = email.valueOrNull(),
		profilePicUrl = profilePicUrl.valueOrNull(),
		permissionLevel = permissionLevel.toAppModel(),
		appBlanketUserState = appBlanketUserState.valueOrNull()?.toAppModel(),
		pageBundlePermissionLevelByPageBundleId = pageBundlePermissionLevelByPageBundleId.toAppModel(),
	)
}

/**
 * Keeps every page-bundle key and converts only its permission level, so a two-entry map gives a
 * two-entry map; an absent optional gives null, not an empty map.
 */
private fun ApiOptional<Map<PageBundleId, ApiPermissionLevel>>.toAppModel(): Map<PageBundleId, PermissionLevel>? {
	return valueOrNull()?.mapValues { (_, v) -> v.toAppModel() }
}

fun ApiAppBlanketUserState.toAppModel(): AppBlanketUserState {
	return when (this) {
		ApiAppBlanketUserState.INVITED -> AppBlanketUserState.INVITED
		ApiAppBlanketUserState.ACTIVE -> AppBlanketUserState.ACTIVE
		ApiAppBlanketUserState.DEACTIVATED -> AppBlanketUserState.DEACTIVATED
		ApiAppBlanketUserState.DELETED -> AppBlanketUserState.DELETED
	}
}

fun ApiUserGroupRecord.toAppModel(): AppBlanketUserGroupInfo {
	return AppBlanketUserGroupInfo(
		id = id,
		name = name,
		enterpriseAccountId = enterpriseAccountId,
		memberUsers = memberUsers,
		permissionLevel = permissionLevel.toAppModel(),
		pageBundlePermissionLevelByPageBundleId = pageBundlePermissionLevelByPageBundleId.toAppModel()
	)
}

/**
 * Missing collaborator or group maps become empty maps through valueOrEmpty before their values
 * are converted, while restrictions stay null when valueOrNull yields nothing.
 */
fun ApiAppBlanket.toAppModel(): AppBlanket {
	return AppBlanket(
		collaboratorInfoById = userInfoById.valueOrEmpty().mapValues { (_, v) -> v.toAppModel() },
		groupInfoById = userGroupInfoById.valueOrEmpty().mapValues { (_, v) -> v.toAppModel() }.toMap(),
		enterpriseAttachmentRestrictions = enterpriseAttachmentRestrictions.valueOrNull()?.toAppModel()
	)
}

fun ApiEnterpriseAttachmentRestrictions.toAppModel(): EnterpriseAttachmentRestrictions {
	return EnterpriseAttachmentRestrictions(
		restrictionType = restrictionType.toAppModel(),
		attachmentTypeAllowlist = attachmentTypeAllowlist,
	)
}

fun ApiRestrictionType.toAppModel(): RestrictionType {
	return when (this) {
		ApiRestrictionType.UNRESTRICTED -> RestrictionType.UNRESTRICTED
		ApiRestrictionType.RESTRICTED -> RestrictionType.RESTRICTED
		ApiRestrictionType.CUSTOM_ALLOW -> RestrictionType.CUSTOM_ALLOW
	}
}

/**
 * premiumFeatures becomes a feature-to-true map, e.g. [a, b] gives {a=true, b=true}, and a
 * repeated feature is kept once; a null collaborator limit stays null.
 */
fun ApiBillingPlanForHomescreen.toAppModel() = BillingPlan(
	id = this.id,
	grouping = this.grouping,
	premiumFeatures = this.premiumFeatures.associateWith { true },
	maxNumEditorAndAboveCollaborators = this.maxNumEditorAndAboveCollaborators?.toInt()
)

/**
 * Template is created empty and filled in apply; this@toAppModel is needed because inside apply
 * the receiver is the new Template, whose properties share these names.
 */
fun ApiTemplate.toAppModel(): Template {
	return Template().apply {
		slug = this@toAppModel.slug
		slugAliases = this@toAppModel.slugAliases
		templateIcon = this@toAppModel.templateIcon
		templateIconUrl = this@toAppModel.templateIconUrl
		snippet = this@toAppModel.snippet
		id = this@toAppModel.id
		sharedApplicationRecord = this@toAppModel.sharedApplicationRecord.toAppModel()
		// Each table record is converted and paired with its unchanged key, then collected into a
		// new map.
		sharedTableRecordsById = this@toAppModel.sharedTableRecordsById.map { (key, value) -> key to value.toAppModel() }.toMap()
		accessPolicy = this@toAppModel.accessPolicy
		shareId = this@toAppModel.shareId
	}
}

fun ApiCategory.toAppModel(): Category {
	return Category().apply {
		slug = this@toAppModel.slug
		slugAliases = this@toAppModel.slugAliases
		name = this@toAppModel.name
		templateIcon = this@toAppModel.templateIcon
		templateIconUrl = this@toAppModel.templateIconUrl
		templateIds = this@toAppModel.templateIds
		id = this@toAppModel.id
	}
}

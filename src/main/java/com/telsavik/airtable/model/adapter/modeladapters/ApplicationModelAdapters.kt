/*
 * Converts full application API records and their related blanket, collaborator, group, billing
 * plan, template and category records into app models. ApiOptional fields are unwrapped with
 * valueOrNull, valueOrEmpty or valueOrDefault, and the enum mappers are exhaustive whens. Nested
 * records go through whichever toAppModel overload matches their receiver type. Maps are converted
 * with mapValues, which keeps every key and converts only values. The application mapper copies
 * visibleTableOrder with toMutableList, so the model gets its own mutable list.
 */
package com.telsavik.airtable.model.adapter.modeladapters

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
import com.telsavik.http.models.ApiAiPermissionState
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
import com.telsavik.http.models.common.valueOrDefault
import com.telsavik.http.models.common.valueOrEmpty
import com.telsavik.http.models.common.valueOrNull

/**
 * The billing plan id is checked as a BillingPlanId, and is null when the plan is absent.
 */
fun ApiApplication.toAppModel(): Application = Application(
    id = id,
    name = name,
    workspaceId = workspaceId,
    description = description,
    color = color,
    icon = icon,
    billingPlanId = billingPlan?.id?.assertModelIdType(BillingPlanId::class.java),
    visibleTableOrder = visibleTableOrder.toMutableList(),
)

/**
 * Absent optional fields are turned into concrete defaults. The user and group maps become empty,
 * AI permission state becomes UNKNOWN and isAiAllowed becomes false. The model cannot tell
 * "absent" from those values, and toApiModel relies on UNKNOWN to mean absent.
 */
fun ApiAppBlanket.toAppModel(): AppBlanket {
    // An absent user or group map yields an empty map, never null, and keys are kept as given.
    // aiPermissionsState falls back to UNKNOWN twice: once when the field is absent and once when
    // it is present but null.
    return AppBlanket(
        collaboratorInfoById = userInfoById.valueOrEmpty()
            .mapValues { (_, user) -> user.toAppModel() },
        groupInfoById = userGroupInfoById.valueOrEmpty()
            .mapValues { (_, group) -> group.toAppModel() }
            .toMap(),
        enterpriseAttachmentRestrictions = enterpriseAttachmentRestrictions.valueOrNull()
            ?.toAppModel(),
        enterpriseAccountId = enterpriseAccountId.valueOrNull(),
        aiPermissionsState = aiPermissionsState.valueOrDefault(ApiAiPermissionState.UNKNOWN) ?: ApiAiPermissionState.UNKNOWN,
        isAiAllowed = isAiAllowed.valueOrDefault(false),
    )
}

/**
 * Optional profile fields become null when absent. permissionLevel is required and is always
 * converted.
 */
fun ApiCollaboratorUserRecord.toAppModel(): AppBlanketIndividualCollaboratorInfo {
    // orEmpty turns an absent page bundle map into an empty one, so this model never holds a null
    // map, while isExternal stays nullable.
    return AppBlanketIndividualCollaboratorInfo(
        id = id,
        firstName = firstName.valueOrNull(),
        lastName = lastName.valueOrNull(),
        email = email.valueOrNull(),
        profilePicUrl = profilePicUrl.valueOrNull(),
        permissionLevel = permissionLevel.toAppModel(),
        appBlanketUserState = appBlanketUserState.valueOrNull()?.toAppModel(),
        pageBundlePermissionLevelByPageBundleId = pageBundlePermissionLevelByPageBundleId.toAppModel().orEmpty(),
        isExternal = isExternal.valueOrNull(),
    )
}

/**
 * This is an exhaustive when, so a new API state fails to compile until it is mapped here and in
 * toApiModel.
 */
fun ApiAppBlanketUserState.toAppModel(): AppBlanketUserState {
    // Each API constant maps to the app constant of the same name, so no state is dropped or
    // merged.
    return when (this) {
        ApiAppBlanketUserState.INVITED -> AppBlanketUserState.INVITED
        ApiAppBlanketUserState.ACTIVE -> AppBlanketUserState.ACTIVE
        ApiAppBlanketUserState.DEACTIVATED -> AppBlanketUserState.DEACTIVATED
        ApiAppBlanketUserState.DELETED -> AppBlanketUserState.DELETED
    }
}

/**
 * Unlike the collaborator record, name, enterpriseAccountId and memberUsers are plain fields
 * copied as given. Only the permission values are converted.
 */
fun ApiUserGroupRecord.toAppModel(): AppBlanketUserGroupInfo {
    return AppBlanketUserGroupInfo(
        id = id,
        name = name,
        enterpriseAccountId = enterpriseAccountId,
        memberUsers = memberUsers,
        permissionLevel = permissionLevel.toAppModel(),
        pageBundlePermissionLevelByPageBundleId = pageBundlePermissionLevelByPageBundleId.toAppModel().orEmpty(),
    )
}

/**
 * An absent map stays null here; the collaborator models take it as an empty map.
 */
private fun ApiOptional<Map<PageBundleId, ApiPermissionLevel>>.toAppModel(): Map<PageBundleId, PermissionLevel>? {
    // Returns null for an absent optional rather than an empty map. For example, a map of two page
    // bundle ids keeps both ids and converts each of their levels.
    return valueOrNull()?.mapValues { (_, permissionLevel) -> permissionLevel.toAppModel() }
}

/**
 * The allowlist is copied as given, and only the restriction type is converted.
 */
fun ApiEnterpriseAttachmentRestrictions.toAppModel(): EnterpriseAttachmentRestrictions {
    return EnterpriseAttachmentRestrictions(
        restrictionType = restrictionType.toAppModel(),
        attachmentTypeAllowlist = attachmentTypeAllowlist,
    )
}

/**
 * A one-to-one mapping by name. Because the when is exhaustive, a new API restriction type stops
 * compilation here.
 */
fun ApiRestrictionType.toAppModel(): RestrictionType {
    return when (this) {
        ApiRestrictionType.UNRESTRICTED -> RestrictionType.UNRESTRICTED
        ApiRestrictionType.RESTRICTED -> RestrictionType.RESTRICTED
        ApiRestrictionType.CUSTOM_ALLOW -> RestrictionType.CUSTOM_ALLOW
    }
}

/**
 * The premium feature list becomes a set-like map where every listed feature is true. For example,
 * [a, b] gives {a=true, b=true}. The collaborator cap is narrowed with toInt, so values above Int
 * range wrap.
 */
fun ApiBillingPlanForHomescreen.toAppModel(): BillingPlan {
    // associateWith collapses duplicates, so [a, a, b] gives two entries, not three. An absent
    // collaborator cap stays null, and a cap of 5 stays 5.
    return BillingPlan(
        id = id,
        grouping = grouping,
        premiumFeaturesSet = premiumFeatures.associateWith { true },
        maxNumEditorAndAboveCollaborators = maxNumEditorAndAboveCollaborators?.toInt(),
    )
}

/**
 * Template is filled by assigning properties after construction. The nested application and each
 * shared table are converted through their own adapters.
 */
fun ApiTemplate.toAppModel(): Template {
    // Inside apply, this is the new Template, so each source read must use the qualified
    // this@toAppModel. An unqualified name would read the Template's own, still unset property.
    return Template().apply {
        slug = this@toAppModel.slug
        slugAliases = this@toAppModel.slugAliases
        templateIcon = this@toAppModel.templateIcon
        templateIconUrl = this@toAppModel.templateIconUrl
        snippet = this@toAppModel.snippet
        id = this@toAppModel.id
        // The shared application record goes through the toAppModel overload that matches its
        // type.
        sharedApplicationRecord = this@toAppModel.sharedApplicationRecord.toAppModel()
        // toAppModel(it.value) is a call with an argument, not an extension call on this receiver,
        // so it resolves to another function rather than this one. Table ids are kept as keys.
        sharedTableRecordsById = this@toAppModel.sharedTableRecordsById.mapValues {
            toAppModel(it.value)
        }
        accessPolicy = this@toAppModel.accessPolicy
        shareId = this@toAppModel.shareId
    }
}

/**
 * This is the same assign-after-construct pattern as Template, with the fields copied directly.
 */
fun ApiCategory.toAppModel(): Category {
    // The same qualified-this rule applies here. templateIds is copied as given, so a category
    // refers to templates by id only.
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

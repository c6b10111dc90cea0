package com.telsavik.airtable.interfaces.bottomsheets.sharing

import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.GetCurrentlySharedCollaboratorStatesUseCase
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState.UserCollaboratorState.AppBlanketUserCollaboratorState
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState.UserCollaboratorState.EnterpriseUserCollaboratorState
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState.UserGroupCollaboratorState.AppBlanketUserGroupCollaboratorState
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState.UserGroupCollaboratorState.EnterpriseUserGroupCollaboratorState
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingManageAccessCollaboratorState
import com.telsavik.airtable.lib.EnterpriseRepository
import com.telsavik.airtable.lib.permissions.RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository
import com.telsavik.airtable.model.lib.EnterpriseUser
import com.telsavik.airtable.model.lib.EnterpriseUserGroup
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserGroupInfo
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.interfaces.PageBundle
import com.telsavik.airtable.model.lib.interfaces.hasAnyPagePublished
import com.telsavik.airtable.model.lib.permissions.RestrictedLicense
import com.telsavik.airtable.model.lib.permissions.RestrictedLicenseState
import com.telsavik.airtable.usecases.StreamEnterpriseAccountIdUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Empty lists are dropped before the published filter, so the first list that reaches collectors
 * is never empty from the repository. It can still be empty after the filter when no bundle has a
 * published page.
 */
private fun PageBundleRepository.streamPageBundles(
    applicationId: ApplicationId,
): Flow<List<PageBundle>> = streamPageBundlesByApplicationId(applicationId, null, null, false)
    .filter { pageBundles ->
        pageBundles.isNotEmpty()
    }.map { pageBundles ->
        pageBundles
            .filter { pageBundle ->
                pageBundle.data.hasAnyPagePublished()
            }
    }

// The effective level is the higher of the app level and the lowest page bundle level, capped by what may be shared.
internal fun getMaxSharingPermissionLevel(
    currentUserState: AppBlanketUserCollaboratorState?,
    currentUserHasRestrictedLicense: Boolean,
): PermissionLevel {
    // A user who is not an app collaborator may share nothing at all.
    if (currentUserState == null) {
        return PermissionLevel.NONE
    }
    var maxPageBundlePermission = PermissionLevel.maxPageBundlePermission
    // A restricted license caps the ceiling further, so it can never go above the restricted
    // maximum.
    if (currentUserHasRestrictedLicense) {
        maxPageBundlePermission = maxPageBundlePermission.coerceAtMost(RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL)
    }
    // Uses the lowest page bundle level, so one low bundle pulls that term down, and then takes
    // the higher of it and the app level. A missing app level or missing bundle map counts as
    // NONE.
    return maxOf(
        currentUserState.user.permissionLevel ?: PermissionLevel.NONE,
        currentUserState.user.pageBundlePermissionLevelByPageBundleId?.values?.minOrNull() ?: PermissionLevel.NONE,
    ).coerceAtMost(maxPageBundlePermission)
}

internal fun getRestrictedLicenseWarningBannerMessage(
    currentUserRestrictedLicenseState: RestrictedLicenseState,
    currentUserState: AppBlanketUserCollaboratorState?,
): Int? {
    // Takes the highest level across every page bundle and the app-wide level, ignoring nulls;
    // with no current user state, or no levels at all, this is NONE. Example: page bundles at
    // EDITOR and READ with an app level of COMMENT give EDITOR.
    val highestPermissionLevel = currentUserState?.user?.pageBundlePermissionLevelByPageBundleId?.values
        ?.plus(currentUserState.user.permissionLevel)
        ?.filterNotNull()
        ?.maxOrNull()
        ?: PermissionLevel.NONE
    // The highest level is worked out before this check, but it only matters for a restricted
    // license. Any other license state never shows a banner.
    if (currentUserRestrictedLicenseState !is RestrictedLicense) {
        return null
    }
    return when {
        // The sole collaborator case takes precedence over the over-limit case, so that message is
        // shown even when the user's levels are within the restricted cap.
        currentUserRestrictedLicenseState.isSoleCollaborator ->
            R.string.banner_description_current_user_restricted_license_sole_collaborator
        highestPermissionLevel > RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL ->
            R.string.banner_description_current_user_restricted_license
        else -> null
    }
}

internal fun getUnselectedEmailCollaboratorStateOrNull(
    searchText: String,
    selectedEmailAddresses: Set<String>,
): InterfaceSharingCollaboratorState.EmailCollaboratorState? =
    if (searchText.contains("@") && searchText !in selectedEmailAddresses) {
        InterfaceSharingCollaboratorState.EmailCollaboratorState(searchText)
    } else {
        null
    }

private fun streamCollaboratorStates(
    applicationId: ApplicationId,
    streamEnterpriseAccountId: StreamEnterpriseAccountIdUseCase,
    enterpriseRepository: EnterpriseRepository,
    applicationRepository: ApplicationRepository,
    getCurrentlySharedCollaboratorStates: GetCurrentlySharedCollaboratorStatesUseCase,
): Flow<CollaboratorStates> {
    val enterpriseAccountId = streamEnterpriseAccountId(applicationId, true)
    val enterpriseUserStates = enterpriseAccountId.streamEnterpriseUserStates(enterpriseRepository)
    val enterpriseUserGroupStates = enterpriseAccountId.streamEnterpriseUserGroupStates(enterpriseRepository)
    // One upstream flow feeds both the individual and the user group mappings, so both split the
    // same filtered list.
    val appBlanketCollaboratorStates = streamAllAppBlanketCollaboratorStates(applicationRepository, applicationId)
    // combine emits only after every source has emitted once, so nothing comes out until the
    // enterprise lookups, the app blanket and the shared-state call have all produced a value.
    return combine(
        enterpriseUserStates,
        enterpriseUserGroupStates,
        appBlanketCollaboratorStates.streamAppBlanketUserStates(),
        appBlanketCollaboratorStates.streamAppBlanketUserGroupStates(),
        flow { emit(getCurrentlySharedCollaboratorStates(applicationId)) },
        ::CollaboratorStates
    )
}

private fun streamAllAppBlanketCollaboratorStates(
    applicationRepository: ApplicationRepository,
    applicationId: ApplicationId,
): Flow<List<AppBlanketCollaboratorInfo>> = applicationRepository.streamAppBlanketById(applicationId).map { appBlanket ->
    (appBlanket?.getOrderedAppBlanketCollaboratorInfoList(true, true, true) ?: emptyList())
        .filter { !it.isDeactivated && AirtableElementUtils.isUserId(it.id) }
}

private fun EnterpriseUser.toCollaboratorState(): EnterpriseUserCollaboratorState =
    EnterpriseUserCollaboratorState(this)

private fun EnterpriseUserGroup.toCollaboratorState(): EnterpriseUserGroupCollaboratorState =
    EnterpriseUserGroupCollaboratorState(this)

private fun AppBlanketIndividualCollaboratorInfo.toCollaboratorState(): AppBlanketUserCollaboratorState =
    AppBlanketUserCollaboratorState(this)

private fun AppBlanketUserGroupInfo.toCollaboratorState(): AppBlanketUserGroupCollaboratorState =
    AppBlanketUserGroupCollaboratorState(this)

// Removes the element if present, otherwise adds it
internal fun <T> Set<T>.toggle(element: T): Set<T> = if (element in this) minus(element) else plus(element)

private fun Flow<List<AppBlanketCollaboratorInfo>>.streamAppBlanketUserGroupStates() =
    map { appBlanketCollaboratorInfoList ->
        appBlanketCollaboratorInfoList
            .filterIsInstance<AppBlanketUserGroupInfo>()
            .map(AppBlanketUserGroupInfo::toCollaboratorState)
            .toSet()
    }

private fun Flow<List<AppBlanketCollaboratorInfo>>.streamAppBlanketUserStates() =
    map { appBlanketCollaboratorInfoList ->
        appBlanketCollaboratorInfoList
            .filterIsInstance<AppBlanketIndividualCollaboratorInfo>()
            .map(AppBlanketIndividualCollaboratorInfo::toCollaboratorState)
            .toSet()
    }

private fun Flow<EnterpriseAccountId?>.streamEnterpriseUserGroupStates(
    enterpriseRepository: EnterpriseRepository,
) = map { enterpriseAccountId ->
    val unboxedEnterpriseAccountId = enterpriseAccountId?.unbox() ?: return@map emptySet()

    // Group ids that the repository cannot resolve are skipped by mapNotNull instead of failing.
    enterpriseRepository.suspendGetEnterpriseUserGroupIds(unboxedEnterpriseAccountId)
        .mapNotNull { enterpriseUserGroupId ->
            enterpriseRepository.getUserGroup(enterpriseUserGroupId.unbox())
        }
        .map(EnterpriseUserGroup::toCollaboratorState).toSet()
}

private fun Flow<EnterpriseAccountId?>.streamEnterpriseUserStates(
    enterpriseRepository: EnterpriseRepository,
) = map { enterpriseAccountId ->
    enterpriseAccountId?.unbox()?.let { enterpriseAccountId ->
        enterpriseRepository.suspendGetEnterpriseAccountUserIds(enterpriseAccountId)
            .mapNotNull { userId ->
                enterpriseRepository.getUser(userId.unbox())
            }
            .map(EnterpriseUser::toCollaboratorState)
            .toSet()
    } ?: emptySet()
}

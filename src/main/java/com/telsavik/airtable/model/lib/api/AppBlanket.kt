package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.http.models.ApiAiPermissionState
import kotlinx.serialization.Serializable

/**
 * Application metadata.
 * Currently it contains user related information.
 */
@Serializable
data class AppBlanket(
  val collaboratorInfoById: Map<String, AppBlanketIndividualCollaboratorInfo>,
  val groupInfoById: Map<String, AppBlanketUserGroupInfo> = mapOf(),
  val enterpriseAttachmentRestrictions: EnterpriseAttachmentRestrictions? = null,
  val enterpriseAccountId: String? = null,
  val aiPermissionsState: ApiAiPermissionState = ApiAiPermissionState.UNKNOWN,
  val isAiAllowed: Boolean? = false,
) {

  companion object {
    val UNKNOWN_USER_USER_INFO = AppBlanketIndividualCollaboratorInfo()
    /**
     * Built once from every InternalUserId value and used to hide those ids from collaborator
     * lists.
     */
    val INTERNAL_USER_IDS: Set<String> = InternalUserId.values().map { it.id }
      .toSet()
  }

  /**
   * Never returns null; a null id also yields UNKNOWN_USER_USER_INFO.
   */
  fun getCollaboratorInfoByCollaboratorId(collaboratorId: String?): AppBlanketCollaboratorInfo {
    return if (collaboratorId == null) {
      UNKNOWN_USER_USER_INFO
    } else {
      // Group ids are looked up only in groupInfoById and all other ids only in
      // collaboratorInfoById; a miss in either falls back to UNKNOWN_USER_USER_INFO rather than
      // null.
      if (AirtableElementUtils.isUserGroupId(collaboratorId)) {
        groupInfoById[collaboratorId]
      } else {
        collaboratorInfoById[collaboratorId]
      } ?: UNKNOWN_USER_USER_INFO
    }
  }

  /**
   * @param allowUserGroups if true, user groups are included in the list
   * @param currentlySelectedIds collaborators with these ids are always included
   *
   * @return a list of ids ordered by compareBy
   */
  fun getCollaboratorPickerChoiceIds(
    allowUserGroups: Boolean,
    currentlySelectedIds: Set<String>,
    compareBy: Comparator<AppBlanketCollaboratorInfo> = Comparator { info1, info2 ->
      compareValues(
        info1,
        info2
      )
    },
  ): List<String> {
    // Picker choices exclude internal ids and accounts without read access, but still include
    // invites and currently selected collaborators.
    return getOrderedAppBlanketCollaboratorInfoList(
      allowNonReadAccounts = false,
      includeInvites = true,
      allowUserGroups = allowUserGroups,
      currentlySelectedIds = currentlySelectedIds,
      allowInternalIds = false,
      compareBy = compareBy
    ).mapNotNull { it.id }
  }

  /**
   * @return a list of ids ordered with [getOrderedAppBlanketCollaboratorInfoList] defaults
   */
  fun getFilterCollaboratorPickerChoiceIds(allowUserGroups: Boolean, allowInternalIds: Boolean): List<String> {
    // Filter choices list every collaborator regardless of permission, since a filter may match
    // people who have lost access.
    return getOrderedAppBlanketCollaboratorInfoList(
      allowNonReadAccounts = true,
      includeInvites = true,
      allowUserGroups = allowUserGroups,
      allowInternalIds = allowInternalIds
    ).mapNotNull { it.id }
  }

  /**
   * @param allowNonReadAccounts if true, collaborators without read permission are listed too
   * @param allowUserGroups if true, user groups are included in the list
   *
   * @return a list of collaborator infos ordered by compareBy
   */
  fun getOrderedAppBlanketCollaboratorInfoList(
    allowNonReadAccounts: Boolean = false,
    includeInvites: Boolean = false,
    allowUserGroups: Boolean = false,
    allowInternalIds: Boolean = false,
    currentlySelectedIds: Set<String> = setOf(),
    pageBundleId: PageBundleId? = null,
    compareBy: Comparator<AppBlanketCollaboratorInfo> = Comparator { info1, info2 ->
      compareValues(
        info1,
        info2
      )
    },
  ): List<AppBlanketCollaboratorInfo> {
    val users = this.getUnOrderedCollaboratorInfoList(
      allowNonReadAccounts = allowNonReadAccounts,
      allowInternalIds = allowInternalIds,
      includeInvites = includeInvites,
      currentlySelectedIds = currentlySelectedIds,
      pageBundleId = pageBundleId,
    )

    return when {
      // Groups are filtered only by read permission; currentlySelectedIds, invites and internal
      // ids do not affect them.
      allowUserGroups -> {
        val groups = getUnOrderedAppBlanketUserGroupsList(allowNonReadAccounts = allowNonReadAccounts)
        (users + groups)
      }
      else -> users
    }.sortedWith(compareBy)
  }

  /**
   * @param allowNonReadAccounts if true, collaborators without read permission are listed too
   * @param currentlySelectedIds collaborators with these ids are included even if the filters exclude them
   * @param pageBundleId if set, the permission level within that page bundle is checked
   *
   * @return a list of collaborator infos, not ordered
   */
  private fun getUnOrderedCollaboratorInfoList(
    allowNonReadAccounts: Boolean = false,
    includeInvites: Boolean = false,
    allowInternalIds: Boolean = false,
    currentlySelectedIds: Set<String> = setOf(),
    pageBundleId: PageBundleId? = null,
  ): List<AppBlanketIndividualCollaboratorInfo> {
    val maxPermittedLevel =
      PermissionLevel.READ
    return collaboratorInfoById.values.filter { acc ->
      val alwaysInclude = acc.id in currentlySelectedIds
      // With a page bundle id, the level inside that bundle replaces the collaborator's base
      // level.
      val permissionLevel = when (pageBundleId) {
        null -> acc.permissionLevel
        else -> acc.maxPermissionLevelOfPageBundle(pageBundleId)
      }
      val userHasEnoughPermissions =
        (allowNonReadAccounts || (permissionLevel?.can(maxPermittedLevel) ?: false))
      // With includeInvites false, only ids that pass isUserId are kept; other entries, such as
      // invites, are dropped.
      val userHasBeenInvited = (includeInvites || AirtableElementUtils.isUserId(acc.id))
      // Ids in INTERNAL_USER_IDS are hidden unless allowInternalIds is set or the id is currently
      // selected.
      val isNotInternalId = allowInternalIds || acc.id !in INTERNAL_USER_IDS

      // A collaborator in currentlySelectedIds bypasses all three filters, so a picker never drops
      // a value that is already selected.
      alwaysInclude || (userHasEnoughPermissions && userHasBeenInvited && isNotInternalId)
    }
  }

  /**
   * @param allowNonReadAccounts if true, user groups without read permission are listed too
   *
   * @return a list of user group infos, not ordered
   */
  private fun getUnOrderedAppBlanketUserGroupsList(allowNonReadAccounts: Boolean = false): List<AppBlanketUserGroupInfo> {
    return groupInfoById.values.filter { userGroup ->
      val permissionLevel = userGroup.permissionLevel
      allowNonReadAccounts || (permissionLevel.can(PermissionLevel.READ))
    }
  }

  fun getCollaboratorIdsForKanban(): List<String> {
    // Uses default ordering and excludes user groups and internal ids.
    return getOrderedAppBlanketCollaboratorInfoList(
      allowNonReadAccounts = true,
      includeInvites = true
    ).mapNotNull { it.id }
  }

  /**
   * Each state is listed explicitly, so a new enum value fails compilation here instead of
   * silently counting as disabled.
   */
  fun isAiEnabled(): Boolean = when (aiPermissionsState) {
    ApiAiPermissionState.ENABLED -> true

    ApiAiPermissionState.DISABLED_BECAUSE_APPLICATION_NOT_IN_WORKSPACE,
    ApiAiPermissionState.DISABLED_BY_KILL_SWITCH,
    ApiAiPermissionState.DISABLED_BECAUSE_NOT_ON_BILLING_PLAN_WITH_AI_CREDITS,
    ApiAiPermissionState.DISABLED_BY_GLOBAL_ENTERPRISE_SETTING,
    ApiAiPermissionState.DISABLED_BY_ENTERPRISE_SETTING_FOR_WORKSPACE,
    ApiAiPermissionState.DISABLED_BY_WORKSPACE_SETTING,
    ApiAiPermissionState.DISABLED_BECAUSE_AI_MODEL_PROVIDER_IS_BLOCKED,
    ApiAiPermissionState.UNKNOWN -> false
  }
}

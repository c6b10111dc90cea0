/*
 * Serializable request payload that groups user-related changes into separate lists by kind:
 * workspace order diffs, group membership additions and removals, and restricted license additions
 * and removals.
 */
package com.telsavik.http.models.realtime.request

import com.telsavik.http.models.realtime.ApiDiffIdArray
import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty, so decoding input that omits a kind yields an empty list instead
 * of failing.
 */
@Serializable
data class ApiUserUpdates(
  val diffWorkspaceOrder: List<ApiDiffIdArray> = emptyList(),
  val addUserToGroup: List<ApiUserUpdateAddUserToGroup> = emptyList(),
  val removeUserFromGroup: List<ApiUserUpdateRemoveUserFromGroup> = emptyList(),
  val addRestrictedLicenseForEnterpriseAccount: List<ApiAddRestrictedLicenseForEnterpriseAccount> = emptyList(),
  val removeRestrictedLicenseForEnterpriseAccount: List<ApiRemoveRestrictedLicenseForEnterpriseAccount> = emptyList(),
)

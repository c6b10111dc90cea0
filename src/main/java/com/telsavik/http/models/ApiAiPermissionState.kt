/*
 * Lists the AI permission states a value can take, with UNKNOWN as a catch-all entry. The
 * @Serializable annotation names the companion object as the enum's serializer.
 */
package com.telsavik.http.models

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable(ApiAiPermissionState.Companion::class)
enum class ApiAiPermissionState {
  DISABLED_BECAUSE_APPLICATION_NOT_IN_WORKSPACE,
  ENABLED,
  DISABLED_BY_KILL_SWITCH,
  DISABLED_BECAUSE_NOT_ON_BILLING_PLAN_WITH_AI_CREDITS,
  DISABLED_BY_GLOBAL_ENTERPRISE_SETTING,
  DISABLED_BY_ENTERPRISE_SETTING_FOR_WORKSPACE,
  DISABLED_BY_WORKSPACE_SETTING,
  DISABLED_BECAUSE_AI_MODEL_PROVIDER_IS_BLOCKED,
  UNKNOWN,
  ;

  /**
   * Built from every entry, with UNKNOWN passed as the default value, so UNKNOWN must stay
   * declared.
   */
  companion object : EnumUnknownFallbackSerializer<ApiAiPermissionState>(
    values = ApiAiPermissionState.entries,
    defaultValue = UNKNOWN,
  )
}

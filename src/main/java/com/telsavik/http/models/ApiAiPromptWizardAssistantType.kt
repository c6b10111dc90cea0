/*
 * Lists the assistant types for the prompt wizard. The companion object is named in @Serializable
 * as the serializer, built from every entry with UNKNOWN as its default value.
 */
package com.telsavik.http.models

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable(ApiAiPromptWizardAssistantType.Companion::class)
enum class ApiAiPromptWizardAssistantType {
  UNKNOWN,
  GENERAL,
  PRODUCT_MANAGER,
  MARKETING_MANAGER,
  UX_RESEARCHER,
  HR_BUSINESS,
  RECRUITER,
  ;

  companion object : EnumUnknownFallbackSerializer<ApiAiPromptWizardAssistantType>(
    values = ApiAiPromptWizardAssistantType.entries,
    defaultValue = UNKNOWN,
  ) {
    fun fromString(value: String?): ApiColumnType? = ApiColumnType.entries
      .firstOrNull { it.serializedName == value }
  }
}

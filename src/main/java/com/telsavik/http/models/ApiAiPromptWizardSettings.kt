/*
 * Pairs an optional assistant type and task name; missing fields decode to null.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiAiPromptWizardSettings(
  val assistantType: ApiAiPromptWizardAssistantType? = null,
  val taskName: String? = null,
)

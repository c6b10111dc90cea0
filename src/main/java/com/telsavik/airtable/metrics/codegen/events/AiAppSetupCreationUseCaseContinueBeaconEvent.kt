package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * AI App Setup creation continue event. Multiple entrypoints may track this event
 * For example, 'Continue' button in prompt input field or 'Get Started' button click in use case view
 *
 * @property promptCorrelationId Random UUID correlating interactions to the same user prompt.
 * @property rootSessionId Random UUID identifying the Ghostwriter root session.
 * @property hasUserContext Whether user context was provided in the generation run.
 * @property origin Where this AppSetup session originated from (e.g. "dashboard-sidebar", "dashboard-empty", "dashboard-assistant-sidebar", "tabbar", "right-sidebar").
 * @property entrypointSurface Specific UI surface within the origin that triggered this event (e.g. "dashboard-sidebar/no-base-id", "dashboard-sidebar/with-base-id"). Not set for deep link entrypoints.
 * @property isUsingWorkflowBasedExperience Whether the 'workflow based experience' or 'ideator based experience' is being used.
 * @property promptLength The character length of the user's prompt if they continued after editing the description field.
 * @property isDescriptionMatchingGeneratedPrompt Whether the user's custom description matches the generated prompt to be used for the app plan generation.
 */
public data class AiAppSetupCreationUseCaseContinueBeaconEvent(
  val promptCorrelationId: String?,
  val rootSessionId: String?,
  val hasUserContext: Boolean?,
  val origin: String?,
  val entrypointSurface: String?,
  val isUsingWorkflowBasedExperience: Boolean?,
  val promptLength: Long?,
  val isDescriptionMatchingGeneratedPrompt: Boolean?,
) : BeaconEventProperties {
  /**
   * Every property is nullable here, so every key is listed as optional; adding a non-null
   * property means leaving its key out of this list.
   */
  override val optionalFields: List<String> = listOf(
    "promptCorrelationId", "rootSessionId",  
    "hasUserContext", "origin",  
    "entrypointSurface", "isUsingWorkflowBasedExperience",  
    "promptLength", "isDescriptionMatchingGeneratedPrompt", 
  )

  /**
   * This dotted name identifies the event on its own, with no tie to the class name, so a renamed
   * class keeps reporting the same event while a changed string does not.
   */
  override val canonicalEventName: String = "ai.appSetup.creation.useCase.continue"

  /**
   * The map always holds all eight keys before filtering; the listed optional ones whose value is
   * null are passed to the optional-field filter, and promptLength goes out as a Long
   * count of characters.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "promptCorrelationId" to promptCorrelationId,
    "rootSessionId" to rootSessionId,
    "hasUserContext" to hasUserContext,
    "origin" to origin,
    "entrypointSurface" to entrypointSurface,
    "isUsingWorkflowBasedExperience" to isUsingWorkflowBasedExperience,
    "promptLength" to promptLength,
    "isDescriptionMatchingGeneratedPrompt" to isDescriptionMatchingGeneratedPrompt,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicks a use case button (static or dynamic) on the use case step.
 *
 * @property rootSessionId Random UUID identifying the Ghostwriter root session.
 * @property useCase Use case identifier/name selected by the user.
 * @property isStaticUseCase Whether this is a static use case or dynamically generated.
 * @property origin Where this AppSetup session originated from (e.g. "dashboard-sidebar", "dashboard-empty", "dashboard-assistant-sidebar", "tabbar", "right-sidebar").
 * @property entrypointSurface Specific UI surface within the origin that triggered this event (e.g. "dashboard-sidebar/no-base-id", "dashboard-sidebar/with-base-id"). Not set for deep link entrypoints.
 */
public data class AiAppSetupCreationUseCaseSelectBeaconEvent(
  val rootSessionId: String,
  val useCase: String,
  val isStaticUseCase: Boolean?,
  val origin: String?,
  val entrypointSurface: String?,
) : BeaconEventProperties {
  /**
   * rootSessionId and useCase are non-null and left off this list, so they always reach the
   * payload; only the three nullable keys are optional.
   */
  override val optionalFields: List<String> = listOf(
    "isStaticUseCase", "origin",  
    "entrypointSurface", 
  )

  override val canonicalEventName: String = "ai.appSetup.creation.useCase.select"

  /**
   * Key strings must stay equal to the optionalFields entries, since filtering matches on these
   * exact names.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "rootSessionId" to rootSessionId,
    "useCase" to useCase,
    "isStaticUseCase" to isStaticUseCase,
    "origin" to origin,
    "entrypointSurface" to entrypointSurface,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}

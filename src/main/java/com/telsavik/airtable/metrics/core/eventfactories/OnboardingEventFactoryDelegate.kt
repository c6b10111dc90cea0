/*
 * Declares the onboarding events, mostly for the template flow: its start, each step, completion,
 * the web and error dialogs, and leaving the flow by skip or bypass. Every method takes a typed
 * user ID, and durations are whole seconds as Long.
 */
package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.core.lib.basevalues.AirtableUserId
import com.telsavik.airtable.metrics.core.AndroidEvent

interface OnboardingEventFactoryDelegate {
  fun createOnboardingStartEvent(
    userId: AirtableUserId,
  ): AndroidEvent

  fun createTemplateOnboardingStartEvent(
    userId: AirtableUserId,
  ): AndroidEvent

  fun createTemplateOnboardingStepEvent(
    userId: AirtableUserId,
    stepName: String,
    durationSeconds: Long,
  ): AndroidEvent

  /**
   * Takes both the overall duration and the time spent creating the app.
   */
  fun createTemplateOnboardingCompleteEvent(
    userId: AirtableUserId,
    durationSeconds: Long,
    appCreationDurationSeconds: Long,
  ): AndroidEvent

  fun createTemplateOnboardingWebDialogSeenEvent(
    userId: AirtableUserId,
  ): AndroidEvent

  fun createTemplateOnboardingWebDialogClickEvent(
    userId: AirtableUserId,
  ): AndroidEvent

  fun createTemplateOnboardingErrorDialogSeenEvent(
    userId: AirtableUserId,
  ): AndroidEvent

  fun createTemplateOnboardingErrorDialogRetryEvent(
    userId: AirtableUserId,
  ): AndroidEvent

  /**
   * Records how many steps were done alongside a free-text reason.
   */
  fun createTemplateOnboardingSkipEvent(
    userId: AirtableUserId,
    numStepsCompleted: Long,
    reason: String,
  ): AndroidEvent

  /**
   * Unlike skip, records only a reason and no step count.
   */
  fun createTemplateOnboardingBypassEvent(
    userId: AirtableUserId,
    reason: String,
  ): AndroidEvent
}

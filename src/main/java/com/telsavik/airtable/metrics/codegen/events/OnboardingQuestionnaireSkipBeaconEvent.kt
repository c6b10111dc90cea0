/*
 * Describes a skipped onboarding questionnaire, identified only by its questionnaire type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks when a user skips an onboarding questionnaire.
 */
public data class OnboardingQuestionnaireSkipBeaconEvent(
  public val questionnaireType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.questionnaire.skip"

  /**
   * Returns a single-entry map; nothing is filtered out.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "questionnaireType" to questionnaireType,
  )
}

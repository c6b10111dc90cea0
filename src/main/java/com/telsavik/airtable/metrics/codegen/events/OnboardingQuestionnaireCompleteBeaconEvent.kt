/*
 * Describes completion of an onboarding questionnaire, carrying only the questionnaire type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks successful completion of an onboarding questionnaire.
 */
public data class OnboardingQuestionnaireCompleteBeaconEvent(
  public val questionnaireType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.questionnaire.complete"

  /**
   * No filtering is applied, so the one key is present in every map this returns.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "questionnaireType" to questionnaireType,
  )
}

/*
 * Describes one answered onboarding questionnaire question by questionnaire type, question type
 * and answer text.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks each question answer during the onboarding questionnaire.
 */
public data class OnboardingQuestionnaireQuestionAnswerBeaconEvent(
  public val questionnaireType: String,
  public val questionType: String,
  public val questionAnswer: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.questionnaire.question.answer"

  /**
   * All three keys are always included unfiltered, since every property is a non-null String.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "questionnaireType" to questionnaireType,
    "questionType" to questionType,
    "questionAnswer" to questionAnswer,
  )
}

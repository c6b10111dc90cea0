/*
 * Same ten step and tutorial fields as the abandon event, reported instead under the
 * click-previous event name through BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class TutorialStepClickPreviousBeaconEvent(
  val secondsElapsedOnStep: Long,
  val stepId: String,
  val stepNumber: Long,
  val stepType: String,
  val stepTopics: List<String>,
  val tutorialId: String,
  val tutorialNumSteps: Long,
  val tutorialKey: String,
  val tutorialVersion: Long,
  val educationTopics: List<String>,
): BeaconEventProperties {
  /**
   * Only this string tells the two otherwise identical event classes apart once mapped.
   */
  override val canonicalEventName: String = "tutorial.step.clickPrevious"

  /**
   * The map is rebuilt on each call, and its insertion order follows the constructor order.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "secondsElapsedOnStep" to secondsElapsedOnStep,
    "stepId" to stepId,
    "stepNumber" to stepNumber,
    "stepType" to stepType,
    "stepTopics" to stepTopics,
    "tutorialId" to tutorialId,
    "tutorialNumSteps" to tutorialNumSteps,
    "tutorialKey" to tutorialKey,
    "tutorialVersion" to tutorialVersion,
    "educationTopics" to educationTopics,
  )
}

/*
 * Holds the properties of one tutorial-step abandon event and hands them, under a fixed event
 * name, to the shared BeaconEventProperties contract as a string-keyed map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class TutorialStepAbandonTutorialBeaconEvent(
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
   * Set once per class, so every instance reports this name whatever its field values.
   */
  override val canonicalEventName: String = "tutorial.step.abandonTutorial"

  /**
   * Keys are written out by hand, so renaming a property leaves its key unchanged unless both are
   * edited.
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

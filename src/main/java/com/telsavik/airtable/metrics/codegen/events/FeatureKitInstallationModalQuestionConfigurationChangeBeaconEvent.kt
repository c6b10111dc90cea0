/*
 * Records a question configuration change in the feature kit installation modal as a fixed event
 * name and a map of its five fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FeatureKitInstallationModalQuestionConfigurationChangeBeaconEvent(
  val origin: String,
  val featureKitName: String,
  val questionKey: String,
  val customizedQuestionKeys: List<String>,
  val configurationSessionId: String,
) : BeaconEventProperties {
  /**
   * Declared in the body, so it stays out of equals, hashCode and copy.
   */
  override val canonicalEventName: String = "featureKit.installationModal.questionConfigurationChange"

  override fun toMap(): Map<String, Any?> = mapOf(
    "origin" to origin,
    "featureKitName" to featureKitName,
    "questionKey" to questionKey,
    "customizedQuestionKeys" to customizedQuestionKeys,
    "configurationSessionId" to configurationSessionId,
  )
}

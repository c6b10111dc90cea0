/*
 * Beacon event recording which import source was chosen in the onboarding import-data step.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingImportDataStepImportChosenBeaconEvent(
  public val importSourceType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.importDataStep.importChosen"

  /**
   * The source type string is passed through unchanged, so an empty string is still reported.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "importSourceType" to importSourceType,
  )
}

/*
 * Beacon event for an impression of the onboarding import-data step, with no properties beyond its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class OnboardingImportDataStepImpressionBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.importDataStep.impression"
}

/*
 * Beacon event for skipping the onboarding import-data step, carrying only its fixed canonical
 * event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class OnboardingImportDataStepSkipBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.importDataStep.skip"
}

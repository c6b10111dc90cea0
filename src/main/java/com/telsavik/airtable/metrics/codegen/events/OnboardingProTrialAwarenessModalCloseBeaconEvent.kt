package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks when the Pro trial awareness modal is closed.
 */
public class OnboardingProTrialAwarenessModalCloseBeaconEvent : BeaconEventProperties {
  /**
   * No properties are declared here, so this event carries only its canonical name.
   */
  override val canonicalEventName: String = "onboarding.proTrialAwarenessModal.close"
}

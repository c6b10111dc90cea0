package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks the Pro trial awareness modal impression.
 */
public class OnboardingProTrialAwarenessModalImpressionBeaconEvent : BeaconEventProperties {
  /**
   * No properties are declared here, so this event carries only its canonical name.
   */
  override val canonicalEventName: String = "onboarding.proTrialAwarenessModal.impression"
}

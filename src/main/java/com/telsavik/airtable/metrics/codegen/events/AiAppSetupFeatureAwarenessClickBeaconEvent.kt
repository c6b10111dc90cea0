/*
 * Defines a fieldless feature-awareness click event that leaves toMap to the interface's default
 * implementation.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class AiAppSetupFeatureAwarenessClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.featureAwareness.click"
}

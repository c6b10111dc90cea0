/*
 * Defines the feature-awareness dismiss event; as a plain class, two separate instances compare by
 * identity and are never equal.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class AiAppSetupFeatureAwarenessDismissBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.featureAwareness.dismiss"
}

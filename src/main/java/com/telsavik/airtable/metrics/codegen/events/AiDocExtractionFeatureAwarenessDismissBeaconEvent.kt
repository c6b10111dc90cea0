/*
 * Names the dismiss event and has no properties, so it has no toMap of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class AiDocExtractionFeatureAwarenessDismissBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "ai.docExtraction.featureAwareness.dismiss"
}

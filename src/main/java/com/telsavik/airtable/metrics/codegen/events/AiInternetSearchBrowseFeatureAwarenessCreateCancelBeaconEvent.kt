/*
 * Fixed-name beacon event for the cancel case that carries no properties and does not override
 * toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class AiInternetSearchBrowseFeatureAwarenessCreateCancelBeaconEvent: BeaconEventProperties {
  override val canonicalEventName = "ai.internetSearchBrowse.featureAwareness.createCancel"
}

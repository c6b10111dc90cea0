/*
 * Fixed-name beacon event for the success case that carries no properties and does not override
 * toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class AiInternetSearchBrowseFeatureAwarenessCreateSuccessBeaconEvent: BeaconEventProperties {
  override val canonicalEventName = "ai.internetSearchBrowse.featureAwareness.createSuccess"
}

/*
 * Home-page impression beacon for the unified entrypoint; it defines only the event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class AiUnifiedEntrypointHomePageImpressionBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "ai.unifiedEntrypoint.homePage.impression"
}

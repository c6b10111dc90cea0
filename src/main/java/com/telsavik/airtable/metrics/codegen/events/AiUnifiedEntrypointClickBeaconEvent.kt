/*
 * A unified entrypoint click beacon event that defines only its fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class AiUnifiedEntrypointClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "ai.unifiedEntrypoint.click"
}

package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Logged when the assistant client context is cleared from the unified entrypoint.
 */
class AiUnifiedEntrypointAssistantClientContextClearBeaconEvent : BeaconEventProperties {
  /**
   * No toMap override here, so this event relies on whatever default BeaconEventProperties
   * supplies.
   */
  override val canonicalEventName: String = "ai.unifiedEntrypoint.assistantClientContext.clear"
}

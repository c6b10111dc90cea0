/*
 * Gives a fixed canonical event name with no properties. It does not override toMap, and instances
 * compare by identity because it is not a data class.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * ============================================================
 * CODE GENERATED FILE
 * ============================================================
 */
@Suppress("RedundantNullableReturnType", "UnusedPrivateMember")
class EmbedViewLargerVersionClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String? = "embed.viewLargerVersion.click"
}

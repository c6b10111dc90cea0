/*
 * Gives a fixed canonical event name with no properties. It does not override toMap, and it is a
 * plain class rather than a data class.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * ============================================================
 * CODE GENERATED FILE
 * ============================================================
 */
@Suppress("RedundantNullableReturnType", "UnusedPrivateMember")
class EmbedLogoClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String? = "embed.logo.click"
}

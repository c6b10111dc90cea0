/*
 * Describes one beacon event with two Boolean flags and a fixed canonical event name. toMap
 * reports both flags under keys matching their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * ============================================================
 * CODE GENERATED FILE
 * ============================================================
 */
@Suppress("RedundantNullableReturnType", "UnusedPrivateMember")
data class EmbedImpressionBeaconEvent(
  val isExploreEmbed: Boolean,
  val isSharePreviewOnWorkspacePage: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String? = "embed.impression"

  /**
   * Both values are non-null Booleans, so the map always has exactly two entries.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "isExploreEmbed" to isExploreEmbed,
    "isSharePreviewOnWorkspacePage" to isSharePreviewOnWorkspacePage,
  )
}

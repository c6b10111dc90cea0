/*
 * Carries the properties of an expand-search beacon event. toMap builds a map of all four fields
 * and then filters it against optionalFields, so only internalTraceSpanId can be absent.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiQAndAAirtableSearchExpandSearchBeaconEvent(
  val applicationId: String,
  val userId: String,
  val internalTraceSpanId: String?,
  val attemptType: String
) : BeaconEventProperties {
  /**
   * The filter in toMap drops a null entry only if its key is listed here, so each name must match
   * its map key exactly.
   */
  override val optionalFields: List<String> = listOf("internalTraceSpanId")
  override val canonicalEventName: String = "aiQAndA.airtableSearch.expandSearch"
  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "applicationId" to applicationId,
    "userId" to userId,
    "internalTraceSpanId" to internalTraceSpanId,
    "attemptType" to attemptType,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}

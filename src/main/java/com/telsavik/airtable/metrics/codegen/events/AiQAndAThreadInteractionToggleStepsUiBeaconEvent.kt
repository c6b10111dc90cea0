/*
 * Carries the properties of a toggle-steps-UI beacon event. toMap maps all six fields and then
 * drops any null entry whose key is in optionalFields, so the map has three to six entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiQAndAThreadInteractionToggleStepsUiBeaconEvent(
  val applicationId: String,
  val userId: String,
  val internalTraceSpanId: String?,
  val internalTraceId: String?,
  val pageBundleId: String?,
  val isOpen: Boolean
) : BeaconEventProperties {
  /**
   * Example: with only pageBundleId null, toMap yields five entries. The other three fields are
   * non-nullable, so the filter never removes them.
   */
  override val optionalFields: List<String> = listOf("internalTraceSpanId", "internalTraceId", "pageBundleId")
  override val canonicalEventName: String = "aiQAndA.threadInteraction.toggleStepsUi"
  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "applicationId" to applicationId,
    "userId" to userId,
    "internalTraceSpanId" to internalTraceSpanId,
    "internalTraceId" to internalTraceId,
    "pageBundleId" to pageBundleId,
    "isOpen" to isOpen,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}

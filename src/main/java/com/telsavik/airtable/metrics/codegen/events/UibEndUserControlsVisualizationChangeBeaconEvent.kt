/*
 * Describes a visualization change on an end-user control as a beacon event: an element id, the
 * element type before and after, and a page context, all required strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibEndUserControlsVisualizationChangeBeaconEvent(
  /** Element id of the element that the control is on */
  val elementId: String,
  val fromVisualizationElementType: String,
  val toVisualizationElementType: String,
  val pageContext: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.endUserControls.visualizationChange"

  /**
   * All four values are non-null, so every key is returned and nothing is filtered out.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "elementId" to elementId,
    "fromVisualizationElementType" to fromVisualizationElementType,
    "toVisualizationElementType" to toVisualizationElementType,
    "pageContext" to pageContext,
  )
}

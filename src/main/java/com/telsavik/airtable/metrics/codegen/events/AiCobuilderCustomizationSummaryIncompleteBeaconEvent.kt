/*
 * Reports an incomplete cobuilder customization summary, tagged with node type and model type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiCobuilderCustomizationSummaryIncompleteBeaconEvent(
    val nodeType: String, 
    val modelType: String, 
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.cobuilderCustomization.summary.incomplete"

  /**
   * Both values are non-null Strings, so the map always holds exactly these two keys.
   */
  override fun toMap(): Map<String, Any?> =
      mapOf(
          "nodeType" to nodeType, 
          "modelType" to modelType, 
          )
}

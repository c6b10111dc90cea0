/*
 * Describes a solution being picked in the product switcher as a beacon event; toMap exposes both
 * string fields under their own property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SolutionsProductSwitcherSelectSolutionBeaconEvent(
  val solutionName: String,
  val applicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "solutions.productSwitcher.selectSolution"

  override fun toMap(): Map<String, Any> =
    mapOf(
      "solutionName" to solutionName,
      "applicationId" to applicationId,
    )
}

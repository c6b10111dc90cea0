package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * NOTE: This is generated code. Do not edit directly!
 */
public data class TryPageViewBeaconEvent(
  val routePattern: String?,
  val route: String?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf(
    "routePattern",
    "route",
  )

  override val canonicalEventName: String = "try.page.view"

  override fun toMap(): Map<String, Any?> {
        val map = mapOf(
            "routePattern" to this.routePattern,
            "route" to this.route,
        )

        return map
            .filter { (key, value) ->
                value != null || !optionalFields.contains(key)
            }
    }
}

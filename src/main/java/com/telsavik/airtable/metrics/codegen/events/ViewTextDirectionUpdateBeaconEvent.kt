/*
 * Carries the view.textDirection.update beacon event with a view's new and former text direction;
 * toMap returns both under their property names, unfiltered, as neither can be null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewTextDirectionUpdateBeaconEvent(
  val textDirection: String,
  val formerTextDirection: String
) : BeaconEventProperties {

    override val canonicalEventName: String = "view.textDirection.update"

    override fun toMap(): Map<String, Any?> {
      val props : Map<String, Any?> = mapOf(
        "textDirection" to textDirection,
        "formerTextDirection" to formerTextDirection,
      )
      return props
    }

}

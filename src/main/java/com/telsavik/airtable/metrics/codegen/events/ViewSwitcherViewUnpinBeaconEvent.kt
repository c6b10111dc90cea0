/*
 * Holds the view.switcher.view.unpin beacon event's properties; toMap returns viewId and origin
 * unfiltered, and since both are non-nullable the map always has exactly two entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSwitcherViewUnpinBeaconEvent(
  val viewId: String,
  val origin: String
) : BeaconEventProperties {

    override val canonicalEventName: String = "view.switcher.view.unpin"

    override fun toMap(): Map<String, Any?> {
      val props : Map<String, Any?> = mapOf(
        "viewId" to viewId,
        "origin" to origin,
      )
      return props
    }

}

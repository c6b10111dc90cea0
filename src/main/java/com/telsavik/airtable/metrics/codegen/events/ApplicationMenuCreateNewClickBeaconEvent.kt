/*
 * Records a create-new click in the application menu, with one flag for whether it opened in a new
 * window.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationMenuCreateNewClickBeaconEvent(
  val wasOpenedInNewWindow: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.menu.createNew.click"

  /**
   * The single Boolean is reported under a key equal to its property name.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "wasOpenedInNewWindow" to wasOpenedInNewWindow,
  )
}

/*
 * Base class for beacon events used only on mobile, which gives each subclass no canonical event
 * name.
 */
package com.telsavik.airtable.metrics.backends.beacon

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

abstract class MobileOnlyEvent : BeaconEventProperties {
  /**
   * Its type is Nothing?, so an override can only be null as well.
   */
  override val canonicalEventName: Nothing? = null
}

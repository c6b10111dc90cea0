/*
 * Defines a property-less beacon event identified only by its canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class UibInterfaceNameUpdateBeaconEvent : BeaconEventProperties{
    override val canonicalEventName = "uib.interface.name.update"

}

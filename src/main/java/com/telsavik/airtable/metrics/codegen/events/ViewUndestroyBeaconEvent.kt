/*
 * Declares the view.undestroy beacon event, which overrides only its canonical event name and
 * takes no constructor fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewUndestroyBeaconEvent : BeaconEventProperties {

    override val canonicalEventName: String = "view.undestroy"

}

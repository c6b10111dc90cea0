package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties that are part of the BeaconEvent for "view.destroy"
 */
public class ViewDestroyBeaconEvent : BeaconEventProperties {
     /**
      * No payload fields are declared, so only the canonical name identifies this event.
      */
     override val canonicalEventName: String = "view.destroy"
}

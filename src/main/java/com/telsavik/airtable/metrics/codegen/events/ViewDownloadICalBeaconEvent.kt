package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties that are part of the BeaconEvent for "view.download.iCal"
 */
public class ViewDownloadICalBeaconEvent : BeaconEventProperties {
     /**
      * Carries no properties; only the canonical name distinguishes it from other view downloads.
      */
     override val canonicalEventName: String = "view.download.iCal"
}

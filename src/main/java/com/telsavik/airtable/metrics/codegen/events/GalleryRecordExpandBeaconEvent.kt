/*
 * A beacon event with no properties; it overrides only canonicalEventName, as
 * gallery.record.expand.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class GalleryRecordExpandBeaconEvent : BeaconEventProperties {
    public override val canonicalEventName: String = "gallery.record.expand"
}

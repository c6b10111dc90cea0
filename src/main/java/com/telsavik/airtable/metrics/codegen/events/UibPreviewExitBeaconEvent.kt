/*
 * Beacon event with no properties of its own, carrying only the fixed preview-exit event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class UibPreviewExitBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "uib.preview.exit"
}

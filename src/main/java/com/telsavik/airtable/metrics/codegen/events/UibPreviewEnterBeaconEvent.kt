/*
 * Beacon event with no properties of its own; its only content is the fixed preview-enter event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class UibPreviewEnterBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "uib.preview.enter"
}

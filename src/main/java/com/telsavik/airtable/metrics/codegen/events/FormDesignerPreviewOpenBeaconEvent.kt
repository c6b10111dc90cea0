/*
 * Beacon event with no constructor properties that supplies only a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class FormDesignerPreviewOpenBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "form.designer.preview.open"
}

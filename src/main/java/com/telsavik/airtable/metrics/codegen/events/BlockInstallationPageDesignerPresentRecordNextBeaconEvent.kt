/*
 * Marks stepping to the next record while presenting, identified only by its canonical event name
 * string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class BlockInstallationPageDesignerPresentRecordNextBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "blockInstallation.pageDesigner.present.record.next"
}

/*
 * Names the pageDesigner present-mode end event by its canonical string and carries no properties
 * of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class BlockInstallationPageDesignerPresentEndBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "blockInstallation.pageDesigner.present.end"
}

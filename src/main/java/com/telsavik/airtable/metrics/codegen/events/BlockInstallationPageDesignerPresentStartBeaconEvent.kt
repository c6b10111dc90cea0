/*
 * Names the pageDesigner present-mode start event by its canonical string and carries no
 * properties of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class BlockInstallationPageDesignerPresentStartBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "blockInstallation.pageDesigner.present.start"
}

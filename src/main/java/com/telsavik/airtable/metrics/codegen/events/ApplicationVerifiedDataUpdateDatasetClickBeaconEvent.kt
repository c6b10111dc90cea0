package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// AUTO-GENERATED: Do not modify this file directly.
class ApplicationVerifiedDataUpdateDatasetClickBeaconEvent : BeaconEventProperties {
    /**
     * The dotted name is what identifies this event; the class has no fields to send with it.
     */
    override val canonicalEventName = "application.verifiedData.updateDataset.click"
}

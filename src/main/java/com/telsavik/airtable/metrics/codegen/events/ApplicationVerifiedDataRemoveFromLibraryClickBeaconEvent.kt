package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// AUTO-GENERATED: Do not modify this file directly.
class ApplicationVerifiedDataRemoveFromLibraryClickBeaconEvent : BeaconEventProperties {
    /**
     * This class has no properties and does not override toMap, so the event carries only its
     * name.
     */
    override val canonicalEventName = "application.verifiedData.removeFromLibrary.click"
}

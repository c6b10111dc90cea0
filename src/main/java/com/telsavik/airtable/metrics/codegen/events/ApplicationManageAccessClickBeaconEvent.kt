package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * AUTO-GENERATED CLASS - DO NOT EDIT MANUALLY
 * 
 * This class represents the event "application.manageAccess.click".
 */
public class ApplicationManageAccessClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "application.manageAccess.click"
}

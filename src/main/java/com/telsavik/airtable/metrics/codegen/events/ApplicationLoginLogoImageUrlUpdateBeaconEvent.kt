package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * AUTO-GENERATED CLASS - DO NOT EDIT MANUALLY
 * 
 * This class represents the event "application.loginLogoImageUrl.update".
 */
public class ApplicationLoginLogoImageUrlUpdateBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "application.loginLogoImageUrl.update"
}

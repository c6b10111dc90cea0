/*
 * Beacon event carrying no properties, marking a skipped access request by its canonical name
 * alone.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// WARNING: This is GENERATED code, do not hand-edit!
class UserRequestAccessSkippedBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "user.requestAccess.skipped"
}

/*
 * Names the event for enabling application sharing. It carries no properties and does not override
 * toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Enable sharing for an application */
class ApplicationSharingEnableBeaconEvent(

) : BeaconEventProperties {

    override val canonicalEventName: String = "application.sharing.enable"

}

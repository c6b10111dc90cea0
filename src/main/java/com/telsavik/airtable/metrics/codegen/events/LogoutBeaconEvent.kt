/*
 * Defines the logout event, which holds no properties and overrides only its fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Event name: logout
class LogoutBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "logout"
}

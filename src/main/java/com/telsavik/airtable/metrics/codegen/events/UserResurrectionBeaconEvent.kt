/*
 * Represents a user.resurrection event that carries no properties of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class UserResurrectionBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "user.resurrection"

}

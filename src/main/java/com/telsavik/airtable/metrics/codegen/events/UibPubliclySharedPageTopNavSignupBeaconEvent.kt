/*
 * Reports a top-nav signup on a publicly shared page by canonical event name alone, without
 * properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** No properties. */
class UibPubliclySharedPageTopNavSignupBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "uib.publiclyShared.page.topNav.signup"
}

/*
 * Beacon event with no properties of its own, carrying only the fixed top-nav open-app name for
 * shared pages.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class UibPubliclySharedPageTopNavOpenAppBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "uib.publiclyShared.page.topNav.openApp"
}

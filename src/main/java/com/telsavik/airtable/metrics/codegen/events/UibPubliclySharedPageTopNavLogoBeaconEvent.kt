/*
 * Beacon event with no properties of its own, carrying only the fixed top-nav logo name for shared
 * pages.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class UibPubliclySharedPageTopNavLogoBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "uib.publiclyShared.page.topNav.logo"
}

/*
 * Beacon event with no properties of its own, named by the fixed top-nav login name for publicly
 * shared pages.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class UibPubliclySharedPageTopNavLoginBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "uib.publiclyShared.page.topNav.login"
}

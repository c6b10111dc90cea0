/*
 * Property-free beacon event identified solely by its canonical contest banner link click name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DevelopersRfbContestBannerLinkClickBeaconEvent : BeaconEventProperties {

    override val canonicalEventName: String = "developers.rfbContestBannerLink.click"
}

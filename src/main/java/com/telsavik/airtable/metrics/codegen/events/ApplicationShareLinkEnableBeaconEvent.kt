/*
 * Declares the beacon event for enabling a share link, with only a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationShareLinkEnableBeaconEvent: BeaconEventProperties {
    override val canonicalEventName: String = "application.share.link.enable"
}

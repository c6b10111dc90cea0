/*
 * Names a scripting community click event that has no properties and, as a plain class, compares
 * by identity.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class BlockInstallationScriptingCommunityClickBeaconEvent: BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.scripting.community.click"
}

/*
 * Describes a publish-click beacon event with no constructor fields or toMap override, only a
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class BlockInstallationScriptingPublishClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.scripting.publish.click"
}

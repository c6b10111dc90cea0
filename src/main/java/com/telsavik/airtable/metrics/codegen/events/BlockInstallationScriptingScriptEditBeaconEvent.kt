/*
 * Defines a beacon event with no properties of its own, named by a fixed canonical string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class BlockInstallationScriptingScriptEditBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "blockInstallation.scripting.script.edit"
}

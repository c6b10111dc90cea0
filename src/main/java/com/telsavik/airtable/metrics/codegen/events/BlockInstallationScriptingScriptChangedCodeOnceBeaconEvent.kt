/*
 * Defines a beacon event that carries no properties; only its fixed canonical event name
 * identifies it.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class BlockInstallationScriptingScriptChangedCodeOnceBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "blockInstallation.scripting.script.changedCodeOnce"
}

/*
 * Describes a prototype-edit beacon event with no constructor fields or toMap override, only a
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class BlockInstallationScriptingPrototypeEditBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.scriptingPrototype.edit"
}

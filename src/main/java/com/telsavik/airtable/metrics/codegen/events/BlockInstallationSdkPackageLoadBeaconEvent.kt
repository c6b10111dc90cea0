/*
 * Defines a beacon event carrying a package's name and version; toMap returns them as a two-entry
 * map keyed by the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationSdkPackageLoadBeaconEvent(
    /**
     * Name of package loaded
     */
    val packageName: String,
    /**
     * Version of package loaded
     */
    val packageVersion: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "blockInstallation.sdk.packageLoad"

    override fun toMap(): Map<String, Any?> {
        // Both entries are always non-null, since the properties are non-null Strings.
        val baseMap = mapOf(
            "packageName" to packageName,
            "packageVersion" to packageVersion
        )
        return baseMap
    }
}

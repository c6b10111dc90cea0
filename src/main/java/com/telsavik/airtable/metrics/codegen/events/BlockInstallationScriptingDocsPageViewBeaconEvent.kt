/*
 * Describes a docs page-view beacon event whose three required strings, page id, fragment and
 * source, are all sent as properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationScriptingDocsPageViewBeaconEvent(
    val pageId: String,
    val fragment: String,
    val source: String,
) : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.scripting.docs.pageView"

    /**
     * No entry is ever filtered out, so the map always has three keys.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "pageId" to pageId,
            "fragment" to fragment,
            "source" to source,
        )
    }
}

/*
 * Records a row created through the web clipper as a beacon event. It carries user, application,
 * block installation and row ids, plus a list of column types.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ExternalWebClipperCreateRowBeaconEvent(
    public val userId: String,
    public val applicationId: String,
    public val blockInstallationId: String,
    public val rowId: String,
    public val columnTypes: List<String>,
) : BeaconEventProperties {
    override val canonicalEventName: String = "external.webClipper.createRow"

    /**
     * columnTypes goes into the map as one List value under a single key, not as separate entries.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "userId" to userId,
            "applicationId" to applicationId,
            "blockInstallationId" to blockInstallationId,
            "rowId" to rowId,
            "columnTypes" to columnTypes,
        )
}

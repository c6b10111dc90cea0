/*
 * Records a failed read of external data, with the same fields as the attempt event plus an
 * errorCode string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalTableSyncReadExternalDataFailBeaconEvent(
    val tableId: String,
    val externalTableSyncId: String,
    val origin: String,
    val dataSourceType: String,
    val errorCode: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "externalTableSync.readExternalData.fail"

    override fun toMap(): Map<String, Any> {
        // errorCode is added as the last map key, after the fields shared with the attempt event.
        return mapOf("tableId" to tableId, "externalTableSyncId" to externalTableSyncId, "origin" to origin, "dataSourceType" to dataSourceType, "errorCode" to errorCode)
    }
}

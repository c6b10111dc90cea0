/*
 * Turns a RowId into route text with toString and rebuilds it from that text with
 * assertModelIdType.
 */
package com.telsavik.airtable.interfaces.navigation.destinations.typeserializers

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer

internal class RowIdNavTypeSerializer : DestinationsNavTypeSerializer<RowId> {
    override fun toRouteString(value: RowId) = value.toString()

    override fun fromRouteString(routeStr: String): RowId {
        // The round trip holds only if toString yields text that assertModelIdType accepts for
        // RowId.
        return routeStr.assertModelIdType(RowId::class.java)
    }
}

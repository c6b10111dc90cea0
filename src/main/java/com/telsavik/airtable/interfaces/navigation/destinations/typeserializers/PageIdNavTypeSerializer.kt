/*
 * Turns a PageId into route text with toString and rebuilds it from that text with
 * assertModelIdType.
 */
package com.telsavik.airtable.interfaces.navigation.destinations.typeserializers

import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer

internal class PageIdNavTypeSerializer : DestinationsNavTypeSerializer<PageId> {
    override fun toRouteString(value: PageId) = value.toString()

    override fun fromRouteString(routeStr: String): PageId {
        // The round trip holds only if toString yields text that assertModelIdType accepts for
        // PageId.
        return routeStr.assertModelIdType(PageId::class.java)
    }
}

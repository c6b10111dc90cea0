/*
 * Turns a PageBundleId into route text with toString and rebuilds it from that text with
 * assertModelIdType.
 */
package com.telsavik.airtable.interfaces.navigation.destinations.typeserializers

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer

internal class PageBundleIdNavTypeSerializer : DestinationsNavTypeSerializer<PageBundleId> {
    override fun toRouteString(value: PageBundleId) = value.toString()

    override fun fromRouteString(routeStr: String): PageBundleId {
        // The round trip holds only if toString yields text that assertModelIdType accepts for
        // PageBundleId.
        return routeStr.assertModelIdType(PageBundleId::class.java)
    }
}

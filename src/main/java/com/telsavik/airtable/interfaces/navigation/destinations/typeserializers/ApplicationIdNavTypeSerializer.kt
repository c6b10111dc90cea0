/*
 * Turns an ApplicationId into route text with toString and rebuilds it from that text with
 * assertModelIdType.
 */
package com.telsavik.airtable.interfaces.navigation.destinations.typeserializers

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer

internal class ApplicationIdNavTypeSerializer : DestinationsNavTypeSerializer<ApplicationId> {
    override fun toRouteString(value: ApplicationId) = value.toString()

    override fun fromRouteString(routeStr: String): ApplicationId {
        // The round trip holds only if toString yields text that assertModelIdType accepts for
        // ApplicationId.
        return routeStr.assertModelIdType(ApplicationId::class.java)
    }
}

/*
 * Declares one shared navigation argument type for PageNavigationOrigin, built from the enum's
 * class by the Compose Destinations enum nav type.
 */
package com.telsavik.airtable.interfaces.navtype

import com.telsavik.airtable.navigation.core.PageNavigationOrigin
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

val pageNavigationOriginEnumNavType: DestinationsEnumNavType<PageNavigationOrigin> =
    DestinationsEnumNavType<PageNavigationOrigin>(PageNavigationOrigin::class.java)

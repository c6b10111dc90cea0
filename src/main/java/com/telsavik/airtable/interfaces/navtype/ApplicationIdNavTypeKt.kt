@file:JvmName("ApplicationIdNavTypeKt")

package com.telsavik.airtable.interfaces.navtype

import com.telsavik.airtable.interfaces.navigation.destinations.typeserializers.ApplicationIdNavTypeSerializer

/**
 * Route text is checked with assertModelIdType when parsed.
 */
val applicationIdNavType = ApplicationIdNavType(ApplicationIdNavTypeSerializer())

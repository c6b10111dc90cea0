package com.telsavik.airtable.interfaces.navtype

import com.telsavik.airtable.interfaces.navigation.destinations.typeserializers.PageIdNavTypeSerializer

/**
 * This is a shared instance backed by the custom PageIdNavTypeSerializer.
 */
val pageIdNavType =
    PageIdNavType(stringSerializer = PageIdNavTypeSerializer())

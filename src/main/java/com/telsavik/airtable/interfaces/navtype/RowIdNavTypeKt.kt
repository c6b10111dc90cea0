package com.telsavik.airtable.interfaces.navtype

import com.telsavik.airtable.interfaces.navigation.destinations.typeserializers.RowIdNavTypeSerializer

/**
 * This is a shared instance backed by the custom RowIdNavTypeSerializer.
 */
val rowIdNavType =
    RowIdNavType(stringSerializer = RowIdNavTypeSerializer())

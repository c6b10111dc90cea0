package com.telsavik.airtable.interfaces.navtype

import com.telsavik.airtable.interfaces.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSourcesWrapper

/**
 * This is a shared instance. It uses the kotlinx.serialization serializer that the library
 * generates for QueryContainerSourcesWrapper.
 */
val queryContainerSourcesWrapperNavType =
    QueryContainerSourcesWrapperNavType(
        serializer = DefaultKtxSerializableNavTypeSerializer(QueryContainerSourcesWrapper.serializer())
    )

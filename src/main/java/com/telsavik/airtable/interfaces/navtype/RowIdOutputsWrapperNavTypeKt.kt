package com.telsavik.airtable.interfaces.navtype

import com.telsavik.airtable.interfaces.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.telsavik.airtable.model.lib.interfaces.RowIdOutputsWrapper

/**
 * This is a shared instance that uses the kotlinx.serialization serializer generated for
 * RowIdOutputsWrapper.
 */
val rowIdOutputsWrapperNavType =
    RowIdOutputsWrapperNavType(
        serializer = DefaultKtxSerializableNavTypeSerializer(RowIdOutputsWrapper.serializer())
    )

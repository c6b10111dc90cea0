package com.telsavik.airtable.interfaces.navtype

import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

/**
 * Shared instance using the default Parcelable serializer for RowSequenceKey.
 */
val rowSequenceKeyNavType = RowSequenceKeyNavType(
    DefaultParcelableNavTypeSerializer(RowSequenceKey::class.java)
)

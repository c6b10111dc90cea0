package com.telsavik.airtable.interfaces.navtype

import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

/**
 * Shared instance using the library's default Parcelable serializer for RowSequenceId.
 */
val rowSequenceIdNavType = RowSequenceIdNavType(
    DefaultParcelableNavTypeSerializer(RowSequenceId::class.java)
)

package com.telsavik.airtable.interfaces.navtype

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

/**
 * Shared instance using the default Parcelable serializer for TableId.
 */
val tableIdNavType = TableIdNavType(
    DefaultParcelableNavTypeSerializer(TableId::class.java)
)

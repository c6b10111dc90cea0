@file:JvmName("ColumnIdNavTypeKt")

package com.telsavik.airtable.interfaces.navtype

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

/**
 * Shared instance that serializes ColumnId route arguments as Parcelables.
 */
val columnIdNavType = ColumnIdNavType(
	DefaultParcelableNavTypeSerializer(ColumnId::class.java)
)

@file:JvmName("ApiForeignCellPrefillNavTypeKt")

package com.telsavik.airtable.interfaces.navtype

import com.telsavik.http.models.interfaces.forms.ApiForeignCellPrefill
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

/**
 * The serializer is built for ApiForeignCellPrefill, matching the cast in parseValue.
 */
val apiForeignCellPrefillNavType = ApiForeignCellPrefillNavType(DefaultParcelableNavTypeSerializer(ApiForeignCellPrefill::class.java))

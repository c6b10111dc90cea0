@file:JvmName("LocalDateNavTypeKt")

package com.telsavik.airtable.interfaces.navtype

import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer

/**
 * LocalDate values travel through the default Serializable serializer.
 */
val localDateNavType = LocalDateNavType(DefaultSerializableNavTypeSerializer())

@file:JvmName("ApiQuerySpecNavTypeKt")

package com.telsavik.airtable.interfaces.navtype

import com.telsavik.airtable.interfaces.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.telsavik.http.models.query.ApiQuerySpec

/**
 * One shared instance built from the generated kotlinx serializer for ApiQuerySpec.
 */
val apiQuerySpecNavType = ApiQuerySpecNavType(DefaultKtxSerializableNavTypeSerializer(ApiQuerySpec.serializer()))

/*
 * Describes one column as sent over HTTP: the id and name must always be present, the type falls
 * back to UNKNOWN, and the four ApiOptional fields default to ApiOptional.None.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.interfaces.WithId
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Each ApiOptional field pairs OptionalSerializer with EncodeDefault NEVER, so a field left at
 * ApiOptional.None is left out of the encoded object.
 */
@Serializable
data class ApiColumn(
    override val id: String,
    val name: String,
    @Serializable(with = OptionalSerializer::class)
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val description: ApiOptional<String> = ApiOptional.None,
    val type: ApiColumnType = ApiColumnType.UNKNOWN,
    @Serializable(with = OptionalSerializer::class)
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val default: ApiOptional<JsonElement> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val typeOptions: ApiOptional<ApiColumnTypeOptions> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val lock: ApiOptional<ApiColumnLock> = ApiOptional.None,
) : WithId

/*
 * Serializable session-table model where id and name are required and description is handled by
 * OptionalSerializer.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Input without a description decodes to the ApiOptional.None default.
 */
@Serializable
data class ApiSessionTable(
    val id: String,
    val name: String,
    // Omitted from the output while it is still None
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val description: ApiOptional<String?> = ApiOptional.None,
)

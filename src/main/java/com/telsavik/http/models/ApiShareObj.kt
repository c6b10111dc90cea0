/*
 * Describes a serializable share record with IDs, clone and export permissions, a password flag
 * and a generation number; emailDomain and metadata use ApiOptional, so None stays distinct from a
 * present null.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Every property without a default is required when decoding, while emailDomain and metadata may
 * be omitted and then fall back to ApiOptional.None.
 */
@Serializable
data class ApiShareObj(
    val id: String,
    val modelId: String,
    val createdByUserId: String,
    val canBeCloned: Boolean,
    val canBeExported: Boolean,
    @Serializable(with = OptionalSerializer::class)
    val emailDomain: ApiOptional<String?> = ApiOptional.None,
    val hasPassword: Boolean,
    val generationNumber: Long,
    @Serializable(with = OptionalSerializer::class)
    val metadata: ApiOptional<ApiShareMetadata?> = ApiOptional.None
)

/*
 * Describes one attachment as a kotlinx.serialization record. id, url and filename are required,
 * while every other property is wrapped in ApiOptional and defaults to ApiOptional.None. When a
 * key is missing from decoded input, kotlinx.serialization uses that default, so None marks an
 * absent property. For fields typed ApiOptional<X?>, a value that is present may still be null.
 */
package com.telsavik.http.models.attachments

import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Only id, url and filename lack defaults, so decoding input that omits any of them throws a
 * MissingFieldException. contentIdByType, expiringInitialPreviewUrl and ekmScopeId wrap
 * non-nullable types, so the type only allows them to be absent or hold a value.
 */
@Serializable
public data class ApiAttachmentObj(
    val id: AttachmentId,
    val url: String,
    val filename: String,
    @Serializable(with = OptionalSerializer::class)
    val contentIdByType: ApiOptional<Map<AttachmentContentIdType, String>> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val size: ApiOptional<Long?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val type: ApiOptional<String?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val width: ApiOptional<Long?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val height: ApiOptional<Long?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val smallThumbUrl: ApiOptional<String?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val smallThumbWidth: ApiOptional<Long?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val smallThumbHeight: ApiOptional<Long?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val largeThumbUrl: ApiOptional<String?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val largeThumbWidth: ApiOptional<Long?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val largeThumbHeight: ApiOptional<Long?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val fullThumbUrl: ApiOptional<String?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val fullThumbWidth: ApiOptional<Long?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val fullThumbHeight: ApiOptional<Long?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val expiringInitialPreviewUrl: ApiOptional<String> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val ekmScopeId: ApiOptional<String> = ApiOptional.None,
)

/*
 * Holds the data returned when a view is read, decoded and encoded through kotlinx.serialization.
 * Only id and frozenColumnCount have no default, so decoding fails with a missing-field error if
 * either is absent. A missing columnOrder becomes an empty list. Every other field is wrapped in
 * ApiOptional, handled by OptionalSerializer, and starts as ApiOptional.None.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Several ApiOptional type arguments are nullable, such as those of filters, lock and description,
 * so null is a value those wrappers can hold apart from None. This is not so for sharesById,
 * rowOrder and applicationTransactionNumber, whose type arguments are non-null.
 */
@Serializable
data class ApiAirtableViewReadData(
    val id: ViewId,
    val frozenColumnCount: Int,
    val columnOrder: List<ApiColumnVisibilityObject> = emptyList(),
    @Serializable(with = OptionalSerializer::class)
    val filters: ApiOptional<ApiFiltersObj?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val lastSortsApplied: ApiOptional<ApiLastSortsApplied?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val groupLevels: ApiOptional<List<ApiGroupLevel>?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val colorConfig: ApiOptional<ApiColorConfig?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val sharesById: ApiOptional<Map<String, ApiShareObj>> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val metadata: ApiOptional<ApiViewMetadata?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val lock: ApiOptional<ApiViewLock?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val description: ApiOptional<String?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val createdByUserId: ApiOptional<String?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val rowOrder: ApiOptional<List<ApiRowVisibilityObject>> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val applicationTransactionNumber: ApiOptional<Long> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val signedUserContentUrls: ApiOptional<Map<String, String>?> = ApiOptional.None,
)

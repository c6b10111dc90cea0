/*
 * Holds four optional boolean end-user switches, each read and written through OptionalSerializer
 * rather than a plain Boolean serializer.
 */
package com.telsavik.http.models.interfaces.querycontainers

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to ApiOptional.None, so an instance can be built with any subset of the
 * four switches set.
 */
@Serializable
data class ApiQueryContainerEndUserControls(
    @Serializable(with = OptionalSerializer::class)
    val isFilterEnabled: ApiOptional<Boolean> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val isSortEnabled: ApiOptional<Boolean> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val isSearchEnabled: ApiOptional<Boolean> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val isGroupLevelsEnabled: ApiOptional<Boolean> = ApiOptional.None,
)

package com.telsavik.http.models.interfaces

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiPageElement {
    /**
     * The filters field defaults to None when omitted, so a level can carry just a source.
     */
    @Serializable
    data class ApiHierarchyLevel(
        val source: ApiPageElementQuerySource,
        @Serializable(with = OptionalSerializer::class)
        val filters: ApiOptional<ApiPageElementFilters> = ApiOptional.None
    )

    /**
     * Both flags default to ApiOptional.None, so an absent field stays distinct from an explicit
     * false; OptionalSerializer handles each one.
     */
    @Serializable
    data class ApiPackageInstallationProperties(
        @Serializable(with = OptionalSerializer::class)
        val isLocked: ApiOptional<Boolean> = ApiOptional.None,
        @Serializable(with = OptionalSerializer::class)
        val isHidden: ApiOptional<Boolean> = ApiOptional.None
    )
}

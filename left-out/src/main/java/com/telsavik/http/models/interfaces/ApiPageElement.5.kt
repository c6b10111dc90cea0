package com.telsavik.http.models.interfaces

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiPageElement {
    
    /**
     * The two ApiOptional fields default to ApiOptional.None, so an omitted key decodes without
     * error; OptionalSerializer handles the wrapper.
     */
    @Serializable
    data class ApiQueryContainerHierarchy(
        val configByLevel: ApiConfigByLevel,
        @Serializable(with = OptionalSerializer::class)
        val shouldHideEmptyParents: ApiOptional<Boolean> = ApiOptional.None,
        @Serializable(with = OptionalSerializer::class)
        val sourceLevel: ApiOptional<Int> = ApiOptional.None
    ) {
        /**
         * An empty companion object lets other code attach extension functions to
         * ApiQueryContainerHierarchy.
         */
        companion object {}
    }
    
}

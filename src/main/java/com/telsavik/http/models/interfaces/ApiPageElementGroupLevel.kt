/*
 * Serializable model of one grouping level in a page element: the column to group by, its sort
 * direction, and two optional display settings that default to ApiOptional.None when not supplied.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageElementGroupLevel(
    val ascending: Boolean,
    val columnId: ColumnId,
    @Serializable(with = OptionalSerializer::class)
    val emptyGroupState: ApiOptional<ApiEmptyGroupState> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val shouldHideGroupCounts: ApiOptional<Boolean> = ApiOptional.None,
) {
    @Serializable
    enum class ApiEmptyGroupState {
        /**
         * These names set the wire form to the lowercase strings "shown" and "hidden" instead of
         * the constant names.
         */
        @SerialName("shown")
        SHOWN,
        @SerialName("hidden")
        HIDDEN,
    }
}

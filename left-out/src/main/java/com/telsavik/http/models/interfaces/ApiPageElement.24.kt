/*
 * Models page elements sent over the HTTP API as a sealed hierarchy, of which the kanban board is
 * the one subtype here. kotlinx.serialization encodes each subtype polymorphically under its
 * SerialName tag ("kanban"), and decoding uses that tag to choose the subtype. The kanban case
 * holds required fields (id, read-only flag, query, visible columns) and optional settings wrapped
 * in ApiOptional.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.ApiCoverFitType
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.kanban.ApiKanbanStackConfig
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiPageElement {
    /**
     * Every subtype must override this, so callers can read an element's id without first matching
     * on its kind.
     */
    abstract val id: LayoutNodeId.PageElementId

    // Optional settings are left out of the encoded output while they are ApiOptional.None.
    @Serializable
    @SerialName("kanban")
    data class Kanban(
        override val id: LayoutNodeId.PageElementId,
        val isReadOnly: Boolean,
        val query: ApiPageElementQuery,
        val visibleColumnIds: List<ColumnId>,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val colorConfig: ApiOptional<ApiColorConfig> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val coverColumnId: ApiOptional<ColumnId?> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val coverFitType: ApiOptional<ApiCoverFitType?> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val manualSortColumnId: ApiOptional<ColumnId?> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val editability: ApiOptional<ApiPageElementEditability> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val expandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val groupingColumnId: ApiOptional<ColumnId?> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val shouldWrapCellValues: ApiOptional<Boolean> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val stackConfig: ApiOptional<ApiKanbanStackConfig> = ApiOptional.None,
    ) : ApiPageElement()

}

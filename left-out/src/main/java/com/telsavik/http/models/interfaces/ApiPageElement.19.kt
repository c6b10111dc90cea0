/*
 * Defines the serializable page element models. Each variant shares a page element id and is
 * chosen on the wire by its serial name, while Gallery's display options default to
 * ApiOptional.None.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.ApiCoverFitType
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Page element variants; they hold the page element id, query, column settings and optional display options.
@Serializable
sealed class ApiPageElement {
    /**
     * Every variant overrides this, so callers can read the id from any ApiPageElement without
     * checking which variant it is.
     */
    abstract val id: LayoutNodeId.PageElementId

    /**
     * This serial name is the class discriminator value kotlinx.serialization uses to pick this
     * variant when encoding and decoding.
     */
    @SerialName("formContainer")
    @Serializable
    data class FormContainer(override val id: LayoutNodeId.PageElementId) : ApiPageElement()

    /**
     * Nullable ApiOptional fields tell "not given" (None) apart from an explicit null.
     * nonTitleColumnIds has no default, so callers that skip the defaulted fields must pass it by
     * name.
     */
    @SerialName("gallery")
    @Serializable
    data class Gallery(
        override val id: LayoutNodeId.PageElementId,
        val query: ApiPageElementQuery,
        val titleColumnId: ColumnId,
        val colorConfig: ApiOptional<ApiColorConfig> = ApiOptional.None,
        val coverColumnId: ApiOptional<ColumnId?> = ApiOptional.None,
        val coverFitType: ApiOptional<ApiCoverFitType?> = ApiOptional.None,
        val editability: ApiOptional<ApiPageElementEditability?> = ApiOptional.None,
        val expandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
        val shouldDisplayNonTitleColumnNames: ApiOptional<Boolean> = ApiOptional.None,
        val nonTitleColumnIds: List<ColumnId>,
    ) : ApiPageElement()

}

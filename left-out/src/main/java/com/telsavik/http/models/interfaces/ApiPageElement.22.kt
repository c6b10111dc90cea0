package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.inbox.ApiInboxPageElementOutput
import com.telsavik.http.models.interfaces.inbox.ApiInboxPageElementSerializer
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed so kotlinx.serialization handles every page element polymorphically, choosing the
 * subclass by its SerialName value; a new element needs its own unique SerialName.
 */
@Serializable
sealed class ApiPageElement {
    /**
     * Every element, whatever its kind, must supply its own page element id.
     */
    abstract val id: LayoutNodeId.PageElementId

    /** A horizontal divider for the page - serves no utility other than styling within the canvas */
    @Serializable
    @SerialName("horizontalDivider")
    data class HorizontalDivider(override val id: LayoutNodeId.PageElementId) : ApiPageElement()

    /**
     * Inbox is written under the "inbox" tag but through ApiInboxPageElementSerializer rather than
     * a generated serializer, so each subclass such as Constrained is read and written only by
     * that serializer, and adding a subclass means changing it too.
     */
    @SerialName("inbox")
    @Serializable(ApiInboxPageElementSerializer::class)
    sealed class Inbox: ApiPageElement() {
        /**
         * Static layout for the inbox.
         *
         * Each part of the layout (the list of records, the content for the selected record, the header
         * and so on) is specified in the "outputs" field.
         */
        @Serializable
        data class Constrained(
            override val id: LayoutNodeId.PageElementId,
            val query: ApiPageElementQuery,
            val rowPageId: PageId,
            val outputs: ApiInboxPageElementOutput,
            // Optional fields are only written when they hold a value.
            @EncodeDefault(EncodeDefault.Mode.NEVER)
            val colorConfig: ApiOptional<ApiColorConfig> = ApiOptional.None,
            @EncodeDefault(EncodeDefault.Mode.NEVER)
            val thumbnailColumnId: ApiOptional<ColumnId?> = ApiOptional.None,
            @EncodeDefault(EncodeDefault.Mode.NEVER)
            val groupLevels: ApiOptional<List<ApiPageElementGroupLevel>> = ApiOptional.None,
            @EncodeDefault(EncodeDefault.Mode.NEVER)
            val visibleColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
        ): Inbox()
    }
}

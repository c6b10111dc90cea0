package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The file holds a sealed class whose name differs from the file name, so the file-naming lint
 * check is silenced here.
 */
@Suppress("MatchingDeclarationName")
@Serializable
sealed class ApiPageElement {

    /**
     * Every element variant must supply its id. Subclasses are picked by their SerialName
     * discriminator, e.g. "rowActivityFeed".
     */
    abstract val id: LayoutNodeId.PageElementId

    /**
     * A row activity feed element for a specific row.
     */
    @Serializable
    @SerialName("rowActivityFeed")
    data class RowActivityFeed(
        override val id: LayoutNodeId.PageElementId,
        /** The source of data that this element will utilize. For activity feeds, this has to be a row. */
        val sourceRow: ApiRowPageElementInput,
        /** Whether comments have been disabled for this element */
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val areCommentsDisabled: ApiOptional<Boolean> = ApiOptional.None,
        /**
         * Whether the revision history should be displayed.
         */
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val isRevisionHistoryEnabled: ApiOptional<Boolean> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val label: ApiOptional<ApiPageElementLabel> = ApiOptional.None,
    ) : ApiPageElement()

}

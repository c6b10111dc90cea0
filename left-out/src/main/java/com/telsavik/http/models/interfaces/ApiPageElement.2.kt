/*
 * Models a bookmark-grid page element for kotlinx.serialization. The sealed root carries the
 * element id, and ApiBookmarkGrid is the only subclass here, written under the type name
 * "bookmarkGrid". A grid's bookmarks list holds ApiBookmark entries, and each entry points at
 * either a page or an external URL, as its type says. The grid's optional settings are ApiOptional
 * values, so an unset value stays distinct from a set one.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBookmarkId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
sealed class ApiPageElement {
    /**
     * The subclass supplies this from its first constructor parameter, and it is written as the
     * element's id key.
     */
    abstract val id: LayoutNodeId.PageElementId

    /**
     * ApiBookmark does not extend ApiPageElement, so it is serialized only as an entry of a grid's
     * bookmarks list, never as a page element itself.
     */
    @Serializable
    @SerialName("bookmark")
    class ApiBookmark(
        private val id: PageBookmarkId,
        private val title: ApiOptional<String> = ApiOptional.None,
        private val description: ApiOptional<JsonArray> = ApiOptional.None,
        private val type: ApiBookmarkType,
        private val shouldOpenInNewTab: Boolean = false,
        private val url: ApiOptional<String> = ApiOptional.None,
        private val pageId: ApiOptional<String> = ApiOptional.None,
    ) {
        /**
         * value repeats each constant's SerialName, so code that reads value gets the same text
         * the JSON carries, for example "externalUrl" for EXTERNAL_URL.
         */
        @SerialName("bookmark")
        enum class ApiBookmarkType(val value: String) {
            @SerialName("page")
            PAGE("page"),
            @SerialName("externalUrl")
            EXTERNAL_URL("externalUrl")
        }
    }

    @Serializable
    @SerialName("bookmarkGrid")
    data class ApiBookmarkGrid(
        override val id: LayoutNodeId.PageElementId,
        // Optional fields are left out of the output while unset.
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val title: ApiOptional<String> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val description: ApiOptional<JsonArray> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val variant: ApiOptional<ApiBookmarkGridPageElementVariant> = ApiOptional.None,
        val bookmarks: List<ApiBookmark> = listOf(),
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val isBookmarkColorEnabled: ApiOptional<Boolean> = ApiOptional.None,
    ) : ApiPageElement() {
        /**
         * A variant is written as its lowercase SerialName, so SIDEBAR appears in the JSON as
         * "sidebar".
         */
        enum class ApiBookmarkGridPageElementVariant {
            @SerialName("default")
            DEFAULT,
            @SerialName("sidebar")
            SIDEBAR,
        }
    }

}

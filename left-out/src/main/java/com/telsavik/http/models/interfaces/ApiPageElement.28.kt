/*
 * Models page elements exchanged over the HTTP API as a sealed, kotlinx-serializable hierarchy,
 * with a query container as the one shown kind. When decoding, the serializer reads the class
 * discriminator and builds the matching subclass. When encoding, it writes that discriminator
 * together with the subclass's fields. In a query container, the optional settings use ApiOptional
 * with EncodeDefault NEVER, so a setting left at ApiOptional.None is not written at all.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerActiveFilterMode
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerEndUserControls
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerOutputs
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerPresetFilter
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerSavedFilterSets
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerViewCanvasArea
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
sealed class ApiPageElement {
    /**
     * Every subclass must supply this id, so callers can read an element's identity without first
     * matching on its concrete type.
     */
    abstract val id: LayoutNodeId.PageElementId

    /**
     * A page element backed by a query source, shown through its view canvas areas and outputs.
     * Optional settings that are left unset are not written when serializing.
     */
    @Serializable
    @SerialName(value = "queryContainer")
    data class QueryContainer(
        override val id: LayoutNodeId.PageElementId,
        val source: ApiPageElementQuerySource,
        val viewCanvasAreas: List<ApiQueryContainerViewCanvasArea>,
        val outputs: ApiQueryContainerOutputs,
        val staticFilters: ApiPageElementFilters? = null,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val presetFilters: ApiOptional<List<ApiQueryContainerPresetFilter>?> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val savedFilterSets: ApiOptional<List<ApiQueryContainerSavedFilterSets>?> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val activeFilterType: ApiOptional<ApiQueryContainerActiveFilterMode> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val label: ApiOptional<ApiPageElementLabel> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val description: ApiOptional<JsonArray> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val descriptionDisplayType: ApiOptional<ApiPageElementDescriptionDisplayType> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val endUserControls: ApiOptional<ApiQueryContainerEndUserControls> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val hierarchy: ApiOptional<ApiQueryContainerHierarchy> = ApiOptional.None,
    ) : ApiPageElement()
}

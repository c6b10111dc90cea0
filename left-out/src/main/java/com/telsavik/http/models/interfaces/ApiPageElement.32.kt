/*
 * Models page elements for the HTTP API as a serializable sealed hierarchy, where
 * kotlinx.serialization uses each subclass's SerialName tag ("section" or "rowSelector") to choose
 * the concrete type when encoding and decoding. Section carries styling, a visual variant and
 * optional display settings, while RowSelector carries only its id.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.constrainedlayout.ApiSectionPageElementStyle
import com.telsavik.http.models.interfaces.constrainedlayout.ApiSectionPageElementVisualVariant
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, the serializer knows every subclass at compile time, and a when
 * over ApiPageElement must handle each one.
 */
@Serializable
sealed class ApiPageElement {

    /**
     * Every subclass overrides this, so any element can be addressed by its id whatever its kind.
     */
    abstract val id: LayoutNodeId.PageElementId

    // Optional settings left as None are never written out.
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    @SerialName("section")
    data class Section(
        override val id: LayoutNodeId.PageElementId,
        val style: ApiSectionPageElementStyle?,
        val visualVariant: ApiSectionPageElementVisualVariant,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val shouldDisplayDescription: ApiOptional<Boolean> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val shouldDisplayTitle: ApiOptional<Boolean> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val title: ApiOptional<String> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val visibilityFilters: ApiOptional<ApiPageElementFilters> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val packageInstallationProperties: ApiOptional<ApiPackageInstallationProperties> = ApiOptional.None,
    ) : ApiPageElement()

    /**
     * The encoded form holds only the "rowSelector" tag and the id.
     */
    @Serializable
    @SerialName("rowSelector")
    data class RowSelector(
        override val id: LayoutNodeId.PageElementId,
    ) : ApiPageElement()

}

/*
 * Describes page layout metadata as a closed set of serializable variants, each told apart by its
 * serial name: row and entry variants share the form-row and hidden-locked-sections options, and
 * an entry adds naming, navigation visibility and form imagery.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the interface is sealed, the serializer knows every subtype listed here and its
 * discriminator value.
 */
@Serializable
sealed interface ApiPageLayoutMetadata {
    /**
     * Each optional field marked EncodeDefault NEVER is left out of encoded output while it equals
     * ApiOptional.None, so a payload carries only the options that were set.
     */
    @Serializable
    @SerialName("row")
    data class Row(
        val tableId: String,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val visualVariant: ApiOptional<ApiPageLayoutRowVisualVariantType> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val isFormRow: ApiOptional<Boolean> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val hiddenLockedSections: ApiOptional<List<String>> = ApiOptional.None,
    ) : ApiPageLayoutMetadata

    /**
     * Only index and name are required, and the optional fields are omitted while they stay
     * ApiOptional.None, as in Row.
     */
    @Serializable
    @SerialName("entry")
    data class Entry(
        val index: String,
        val name: String,
        val description: String? = null,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val isHiddenFromNavigation: ApiOptional<Boolean> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val isFormRow: ApiOptional<Boolean> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val formCoverImageUrl: ApiOptional<String> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val formLogoImageUrl: ApiOptional<String> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val hiddenLockedSections: ApiOptional<List<String>> = ApiOptional.None,
    ) : ApiPageLayoutMetadata

    /**
     * With no SerialName, this object's serial name is its fully qualified class name.
     */
    @Serializable
    data object Unknown : ApiPageLayoutMetadata
}

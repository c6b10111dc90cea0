package com.telsavik.http.models.interfaces.constrainedlayout

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

/**
 * Layout variant of a section page element.
 *
 * Unrecognized values are decoded as [UNKNOWN].
 */
@Serializable(with = ApiSectionPageElementVisualVariant.Companion::class)
enum class ApiSectionPageElementVisualVariant {
    SINGLE_COLUMN,
    FLEX_ROW,
    GRID,
    UNKNOWN;

    /**
     * The companion doubles as the serializer, so removing UNKNOWN from entries would leave
     * unrecognized server values without their fallback target.
     */
    companion object : EnumUnknownFallbackSerializer<ApiSectionPageElementVisualVariant>(
        entries,
        UNKNOWN,
    )
}

/*
 * Enumerates filter modes, serialized by the enum's own companion object.
 */
package com.telsavik.http.models.interfaces.querycontainers

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ApiQueryContainerActiveFilterMode.Companion::class)
enum class ApiQueryContainerActiveFilterMode {
    SAVED_SETS,
    PRESETS,
    CUSTOM,
    UNKNOWN,
    ;

    /**
     * The companion receives the full entry list and UNKNOWN as constructor arguments.
     */
    companion object : EnumUnknownFallbackSerializer<ApiQueryContainerActiveFilterMode>(entries, UNKNOWN)
}

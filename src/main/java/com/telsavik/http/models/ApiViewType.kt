/*
 * Enumerates API view kinds, each carrying the lowercase string it maps to, with UNKNOWN as the
 * catch-all entry.
 */
package com.telsavik.http.models

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable(ApiViewType.Companion::class)
enum class ApiViewType(val value: String) {
    FORM("form"),
    GRID("grid"),
    CALENDAR("calendar"),
    GALLERY("gallery"),
    KANBAN("kanban"),
    TIMELINE("timeline"),
    BLOCK("block"),
    VISUALIZATION("visualization"),
    LIST("list"),
    UNKNOWN("unknown"),
    ;

    /**
     * The companion doubles as the enum's serializer: it gets all entries, UNKNOWN as the
     * fallback, and each entry's value as its serial name.
     */
    companion object : EnumUnknownFallbackSerializer<ApiViewType>(entries, UNKNOWN, serialNameFallback = { (it as ApiViewType).value })
}

/*
 * Carries per-layout metadata for a view (grid, gallery, kanban, calendar), each wrapped in
 * ApiOptional and serialized through OptionalSerializer; coverMetadata reads the cover-column
 * settings from gallery or kanban.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.common.valueOrNull
import kotlinx.serialization.Serializable

/**
 * Every field defaults to ApiOptional.None, so callers only pass the layouts they have.
 */
@Serializable
data class ApiViewMetadata(
    @Serializable(with = OptionalSerializer::class)
    val grid: ApiOptional<ApiGridMetadata?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val gallery: ApiOptional<ApiViewCoverColumnMetadata?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val kanban: ApiOptional<ApiViewCoverColumnMetadata?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val calendar: ApiOptional<ApiCalendarMetadata?> = ApiOptional.None,
) {
    /**
     * Kanban is read only when gallery.valueOrNull() gives null, so when both carry settings the
     * gallery ones win.
     */
    val coverMetadata: ApiViewCoverColumnMetadata? get() = gallery.valueOrNull() ?: kanban.valueOrNull()
}

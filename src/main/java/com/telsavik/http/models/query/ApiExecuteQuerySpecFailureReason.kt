package com.telsavik.http.models.query

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

/**
 * Unrecognized wire values decode to UNKNOWN via the companion serializer instead of throwing, so
 * new server reasons don't break parsing.
 */
@Serializable(with = ApiExecuteQuerySpecFailureReason.Companion::class)
public enum class ApiExecuteQuerySpecFailureReason {
    // The client does not have sufficient permissions to run this query.
    UNAUTHORIZED,

    // The given query spec is invalid
    INVALID,

    /**
     * Fallback target for unknown strings; keep it listed, since the serializer references it.
     */
    UNKNOWN,

    ;

    public companion object : EnumUnknownFallbackSerializer<ApiExecuteQuerySpecFailureReason>(
        values = entries,
        defaultValue = UNKNOWN,
    )
}

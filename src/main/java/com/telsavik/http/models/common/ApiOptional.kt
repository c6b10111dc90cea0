package com.telsavik.http.models.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A value that is either absent ([None]) or present ([Some]).
 */
@Serializable(with = OptionalSerializer::class)
sealed interface ApiOptional<out T> {
    /**
     * None is never written out, so a property holding it must leave its field out of the JSON
     * entirely.
     */
    data object None: ApiOptional<Nothing>
    data class Some<T>(val value: T): ApiOptional<T>
}

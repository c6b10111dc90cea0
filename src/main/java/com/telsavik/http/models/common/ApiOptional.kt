/*
 * Wraps API values so a missing field (None) can be told apart from one that is present (Some),
 * with encoding and decoding handed to OptionalSerializer. The extensions turn nullable values
 * into this wrapper and read it back as null, a default or an empty collection.
 */
package com.telsavik.http.models.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A value that is either absent ([None]) or present ([Some]).
 */
@Serializable(with = OptionalSerializer::class)
sealed interface ApiOptional<out T> {
    data object None: ApiOptional<Nothing>
    data class Some<T>(val value: T): ApiOptional<T>
}

/**
 * A null receiver maps to None, so Some never holds null here.
 */
fun<T : Any> T?.asApiOptional(): ApiOptional<T> {
    return if (this == null) {
        ApiOptional.None
    } else {
        ApiOptional.Some(this)
    }
}

fun <T> ApiOptional<T>.valueOrNull(): T? = when (this) {
    is ApiOptional.None -> null
    is ApiOptional.Some -> value
}

/**
 * A Some holding null also falls back, e.g. Some(null).valueOrDefault(5) returns 5.
 */
fun <T> ApiOptional<T>.valueOrDefault(defaultValue: T): T = when (this) {
    is ApiOptional.None -> defaultValue
    is ApiOptional.Some -> value ?: defaultValue
}

fun <T> ApiOptional<List<T>>.valueOrEmpty(): List<T> = when (this) {
    is ApiOptional.None -> emptyList()
    is ApiOptional.Some -> value
}

fun <K, V> ApiOptional<Map<K, V>>.valueOrEmpty(): Map<K, V> = when (this) {
    is ApiOptional.None -> emptyMap()
    is ApiOptional.Some -> value
}

/**
 * Generic types are erased on the JVM, so this name keeps the nullable variant from clashing with
 * the non-nullable overload that has the same return type. Some(null) yields an empty collection.
 */
@JvmName("valueOrEmptyNullable")
fun <K, V> ApiOptional<Map<K, V>?>.valueOrEmpty(): Map<K, V> = when (this) {
    is ApiOptional.None -> emptyMap()
    is ApiOptional.Some -> value.orEmpty()
}

@JvmName("valueOrEmptyNullable")
fun <T> ApiOptional<List<T>?>.valueOrEmpty(): List<T> = when (this) {
    is ApiOptional.None -> emptyList()
    is ApiOptional.Some -> value.orEmpty()
}

package com.telsavik.http.models.serializer

import kotlinx.serialization.SerialName

/**
 * The annotation is read through reflection on the constant's Java field.
 */
private fun <T : Enum<T>> Enum<T>.serialName(): String? =
    this::class.java.getField(this.name).getAnnotation(SerialName::class.java)?.value

/**
 * Returns the [SerialName] of this enum constant, or [fallback] when it has none.
 */
fun <T : Enum<T>> Enum<T>.serialNameWithFallback(
    fallback: (Enum<T>) -> String = { this.name }
): String =
    serialName() ?: fallback(this)

/*
 * Holds an error's type and message, each decoding to null when missing.
 */
package com.telsavik.http.models.error

import kotlinx.serialization.Serializable

@Serializable
public class ErrorDetails(
    val type: String? = null,
    val message: String? = null,
)

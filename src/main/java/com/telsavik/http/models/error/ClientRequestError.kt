/*
 * Models a JSON error body whose optional "error" object decodes into errorDetails, left null when
 * absent.
 */
package com.telsavik.http.models.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ClientRequestError(
    @SerialName("error")
    val errorDetails: ErrorDetails? = null,
)

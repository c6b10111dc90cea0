/*
 * Serializable realtime message whose parsedData keeps its payload as an untyped JSON tree, not a
 * fixed class.
 */
package com.telsavik.http.models.realtime.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every property has a default, so decoding accepts input that omits any key.
 */
@Serializable
public data class ParsedMessage(
    val route: String = "",
    val ackOfRequestId: String? = null,
    val parsedData: JsonElement? = null,
    val perApplicationTransactionNumber: Long? = null,
    val pushTransactionNumber: Long? = null,
    val reason: String? = null,
)

/*
 * Pairs a type string with static text as one kotlinx-serializable value.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiButtonLabel(val type: String, val staticText: String)

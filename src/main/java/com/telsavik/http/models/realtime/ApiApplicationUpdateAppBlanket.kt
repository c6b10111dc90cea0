/*
 * Serializable payload that wraps one required ApiAppBlanket value, with no default.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiAppBlanket
import kotlinx.serialization.Serializable

@Serializable
data class ApiApplicationUpdateAppBlanket(val appBlanket: ApiAppBlanket)

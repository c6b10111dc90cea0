/*
 * Wraps one optional description string for serialization; if the field is absent, it decodes as
 * null.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiViewUpdateDescription(val description: String? = null)

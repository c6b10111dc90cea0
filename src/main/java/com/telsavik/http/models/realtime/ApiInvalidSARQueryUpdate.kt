/*
 * Serializable ApiSARQueryUpdate whose invalid flag defaults to true when omitted.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiInvalidSARQueryUpdate(override val invalid: Boolean = true) : ApiSARQueryUpdate

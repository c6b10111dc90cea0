package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

/**
 * Parameters for updating an application's color
 */
@Serializable
data class ApplicationUpdateColorParams(val color: String)

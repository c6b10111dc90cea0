/*
 * Serializable parameters that wrap a list of experiment exposures to log.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class ApiLogExperimentExposuresParams(
    val exposures: List<ApiLogExperimentExposure>,
)

package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines when async (agent/AI) columns should generate content.
 */
@Serializable
public enum class ApiAsyncColumnGenerationMode {
    @SerialName("automatic")
    AUTOMATIC,

    /**
     * The JSON value is camelCase "onDemand", not the constant's name.
     */
    @SerialName("onDemand")
    ON_DEMAND,
}

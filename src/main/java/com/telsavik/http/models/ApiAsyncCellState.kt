/*
 * Lists the three states an async cell can report, serialized as lowercase JSON strings.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ApiAsyncCellState {
    @SerialName("loading")
    LOADING,

    @SerialName("steady")
    STEADY,

    @SerialName("error")
    ERROR,
}

/*
 * Cartesian chart axis, serialized as lowercase "x" or "y" instead of the constant names.
 */
package com.telsavik.http.models.interfaces.charts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChartPageElementDefinitionCartesianAxis {

    @SerialName("x")
    X,

    @SerialName("y")
    Y,
}

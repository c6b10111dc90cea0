/*
 * Serializable enum of the two conjunctions, encoded as "and" and "or".
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiConjunction(val value: String) {
    @SerialName("and") AND("and"),
    @SerialName("or") OR("or");
}

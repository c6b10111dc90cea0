/*
 * Holds one ApiFilterSpecialValue under the JSON key specialValue, which KEY_SPECIAL_VALUE repeats
 * as a constant.
 */
package com.telsavik.http.models.query

import kotlinx.serialization.Serializable

@Serializable
public data class ApiFilterSpecialValueWrapper(
    val specialValue: ApiFilterSpecialValue,
) {
    public companion object {
        public const val KEY_SPECIAL_VALUE: String = "specialValue"
    }
}

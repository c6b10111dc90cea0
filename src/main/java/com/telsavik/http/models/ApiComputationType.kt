/*
 * Enum of computation types serialized as their camel-case names, with a lookup from raw strings.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiComputationType(val value: String) {
    @SerialName("createdBy") CREATED_BY("createdBy"),
    @SerialName("lastModifiedBy") LAST_MODIFIED_BY("lastModifiedBy"),
    @SerialName("externalSyncSource") EXTERNAL_SYNC_SOURCE("externalSyncSource");
    companion object {
        /**
         * Exact, case-sensitive match on value; null or unknown input yields null instead of
         * throwing.
         */
        fun fromString(value: String?): ApiComputationType? = entries.firstOrNull { it.value == value }
    }
}

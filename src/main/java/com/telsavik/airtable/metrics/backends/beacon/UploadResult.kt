/*
 * Enumerates upload outcomes, each serialized under a lowercase name that its serializedName
 * property repeats.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UploadResult(val serializedName: String) {
    @SerialName("success")
    SUCCESS("success"),
    @SerialName("cancel")
    CANCEL("cancel"),
    @SerialName("failure")
    FAILURE("failure"),
}

/*
 * Enumerates four workflow execution states for kotlinx.serialization, each encoded as its
 * camelCase name.
 */
package com.telsavik.http.models.workflows

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiWorkflowExecutionStatus(val value: String) {
    /**
     * JSON uses the SerialName string, while value duplicates it, so change both together.
     */
    @SerialName("inProgress")
    IN_PROGRESS(value = "inProgress"),

    @SerialName("success")
    SUCCESS(value = "success"),

    @SerialName("failure")
    FAILURE(value = "failure"),

    @SerialName("canceled")
    CANCELED(value = "canceled");
}

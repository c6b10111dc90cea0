/*
 * Serializable wrapper carrying one workflow execution status under a status key.
 */
package com.telsavik.http.models.workflows

import kotlinx.serialization.Serializable

@Serializable
data class ApiReadWorkflowExecutionStatusResponse(
    val status: ApiWorkflowExecutionStatus
)

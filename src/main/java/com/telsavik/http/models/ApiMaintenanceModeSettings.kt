/*
 * Serializable maintenance-mode state: whether it is in progress, the pending task id and the
 * creating user's id.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
public data class ApiMaintenanceModeSettings(val isInProgress: Boolean, val pendingTaskId: String, val createdByUserId: String)

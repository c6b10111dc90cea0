/*
 * Groups four kinds of column change, each held as a list, into one serializable payload.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

/**
 * Each list defaults to empty, so input may omit any kind and still decode.
 */
@Serializable
data class ApiColumnUpdates(
    val updateColumnName: List<ApiColumnUpdateName> = emptyList(),
    val updateColumnDescription: List<ApiColumnUpdateDescription> = emptyList(),
    val updateColumnConfig: List<ApiColumnUpdateConfig> = emptyList(),
    val updateColumnLock: List<ApiColumnUpdateLock> = emptyList(),
)

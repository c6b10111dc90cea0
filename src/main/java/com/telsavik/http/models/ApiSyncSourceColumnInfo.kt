/*
 * Serializable description of one sync source column: its name, type and optional type options.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * When typeOptions is omitted, it defaults to a default-constructed ApiColumnTypeOptions rather
 * than null.
 */
@Serializable
public data class ApiSyncSourceColumnInfo(
    val name: String,
    val type: ApiColumnType,
    val typeOptions: ApiColumnTypeOptions? = ApiColumnTypeOptions(),
)

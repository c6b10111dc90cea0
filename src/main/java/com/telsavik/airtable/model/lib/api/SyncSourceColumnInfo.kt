/*
 * Describes one sync source column as a serializable name, type and optional options.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * A missing typeOptions field decodes to null through its default value.
 */
@Serializable
data class SyncSourceColumnInfo(
    val name: String,
    val type: ColumnType,
    val typeOptions: ColumnTypeOptions? = null,
)

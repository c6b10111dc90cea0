/*
 * Loaded state for the row activity screen: whether comment permission is granted.
 */
package com.telsavik.airtable.activity.rowactivity

data class InBaseRowActivityUiState(
    val hasCommentPermission: Boolean,
)

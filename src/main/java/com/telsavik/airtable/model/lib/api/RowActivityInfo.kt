/*
 * Serializable record of one row activity entry. integrationInfo may be omitted and then defaults
 * to null.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class RowActivityInfo(
    val createdTime: String,
    val originatingUserId: String,
    val diffRowHtml: String,
    val groupType: String,
    val integrationInfo: RowActivityIntegrationInfo? = null,
)
